package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PlayCardAction
extends GeneratedMessageLite<PlayCardAction, PlayCardAction.Builder>
implements PlayCardActionOrBuilder {
    public static final int CARD_FIELD_NUMBER = 1;
    private static final PlayCardAction DEFAULT_INSTANCE;
    private static volatile Parser<PlayCardAction> PARSER;
    private int card_;

    static {
        DEFAULT_INSTANCE = new PlayCardAction();
        GeneratedMessageLite.registerDefaultInstance(PlayCardAction.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static PlayCardAction parseDelimitedFrom(InputStream inputStream) throws java.io.IOException {
        return (PlayCardAction)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlayCardAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PlayCardAction)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(PlayCardAction action) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(action);
    }

    public static PlayCardAction parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PlayCardAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayCardAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayCardAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlayCardAction parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlayCardAction parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PlayCardAction parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static PlayCardAction parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static PlayCardAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayCardAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private PlayCardAction() {
    }

    private void clearCard() {
        this.card_ = 0;
    }

    public static PlayCardAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PlayCardAction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCard(int card) {
        this.card_ = card;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PlayCardAction();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objectArray = new Object[]{"card_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", objectArray);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PlayCardAction> parser = PARSER;
                if (parser != null) return parser;
                synchronized (PlayCardAction.class) {
                    parser = PARSER;
                    if (parser != null) return parser;
                    PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public int getCard() {
        return this.card_;
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<PlayCardAction, Builder>
    implements PlayCardActionOrBuilder {
        private Builder() {
            super(PlayCardAction.DEFAULT_INSTANCE);
        }

        public Builder clearCard() {
            this.copyOnWrite();
            ((PlayCardAction)this.instance).clearCard();
            return this;
        }

        @Override
        public int getCard() {
            return ((PlayCardAction)this.instance).getCard();
        }

        public Builder setCard(int card) {
            this.copyOnWrite();
            ((PlayCardAction)this.instance).setCard(card);
            return this;
        }
    }

}
