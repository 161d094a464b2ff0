package sa.a;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class EditPositionsAction
        extends GeneratedMessageLite<EditPositionsAction, EditPositionsAction.Builder>
        implements EditPositionsActionOrBuilder {
    private static final EditPositionsAction DEFAULT_INSTANCE;

    public static final int INDEX_FIELD_NUMBER = 1;
    private int index_;
    public static final int POSITION_FIELD_NUMBER = 2;
    private int position_;

    private EditPositionsAction() {
    }

    @Override
    public int getIndex() {
        return index_;
    }

    private void setIndex(int value) {
        index_ = value;
    }

    private void clearIndex() {
        index_ = 0;
    }

    @Override
    public int getPosition() {
        return position_;
    }

    private void setPosition(int value) {
        position_ = value;
    }

    private void clearPosition() {
        position_ = 0;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EditPositionsAction();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }

            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "index_",
                        "position_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001" +
                                "\u000b\u0002" +
                                "\u000b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_PARSER: {
                Parser<EditPositionsAction> parser = PARSER;
                if (parser == null) {
                    synchronized (EditPositionsAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new EditPositionsAction();
        GeneratedMessageLite.registerDefaultInstance(EditPositionsAction.class, DEFAULT_INSTANCE);
    }

    public static EditPositionsAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<EditPositionsAction> PARSER;

    public static Parser<EditPositionsAction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EditPositionsAction, Builder> implements EditPositionsActionOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setIndex(int value) {
            copyOnWrite();
            ((EditPositionsAction) instance).setIndex(value);
            return this;
        }

        @Override
        public int getIndex() {
            return ((EditPositionsAction) instance).getIndex();
        }

        public Builder clearIndex() {
            copyOnWrite();
            ((EditPositionsAction) instance).clearIndex();
            return this;
        }

        public Builder setPosition(int value) {
            copyOnWrite();
            ((EditPositionsAction) instance).setPosition(value);
            return this;
        }

        @Override
        public int getPosition() {
            return ((EditPositionsAction) instance).getPosition();
        }

        public Builder clearPosition() {
            copyOnWrite();
            ((EditPositionsAction) instance).clearPosition();
            return this;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(EditPositionsAction prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static EditPositionsAction parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditPositionsAction parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EditPositionsAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditPositionsAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EditPositionsAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EditPositionsAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EditPositionsAction parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EditPositionsAction parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EditPositionsAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EditPositionsAction parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EditPositionsAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EditPositionsAction parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
