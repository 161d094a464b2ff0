package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ContinueGameAction extends
    GeneratedMessageLite<ContinueGameAction, ContinueGameAction.Builder> implements ContinueGameActionOrBuilder {
    private ContinueGameAction() {
    }
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ContinueGameAction continuegameaction) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(continuegameaction);
    }

    public static ContinueGameAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ContinueGameAction parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
        return (ContinueGameAction) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            bytestring,
            extensionregistrylite);
    }
    public static ContinueGameAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ContinueGameAction) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data);
    }
    public static ContinueGameAction parseFrom(byte[] data, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
        return (ContinueGameAction) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data,
            extensionregistrylite);
    }
    public static ContinueGameAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ContinueGameAction) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data);
    }
    public static ContinueGameAction parseFrom(InputStream input, ExtensionRegistryLite extensionregistrylite)
        throws InvalidProtocolBufferException {
        return (ContinueGameAction) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input,
            extensionregistrylite);
    }
    public static ContinueGameAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ContinueGameAction) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input);
    }
    public static ContinueGameAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionregistrylite) throws java.io.IOException {
        return (ContinueGameAction) GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE,
            input,
            extensionregistrylite);
    }
    public static ContinueGameAction parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return (ContinueGameAction) GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE,
            input);
    }
    public static ContinueGameAction parseFrom(CodedInputStream coded_input, ExtensionRegistryLite extensionregistrylite)
        throws InvalidProtocolBufferException {
        return (ContinueGameAction) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            coded_input,
            extensionregistrylite);
    }
    public static ContinueGameAction parseFrom(CodedInputStream coded_input) throws InvalidProtocolBufferException {
        return (ContinueGameAction) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            coded_input);
    }

    public static ContinueGameAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ContinueGameAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<ContinueGameAction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final ContinueGameAction DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ContinueGameAction();
        GeneratedMessageLite.registerDefaultInstance(ContinueGameAction.class, DEFAULT_INSTANCE);
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<ContinueGameAction, Builder> implements
        ContinueGameActionOrBuilder {
        // Construct using ContinueGameAction.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
        switch (method) {
        case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        case BUILD_MESSAGE_INFO: {
            String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, null);
        }
        case NEW_MUTABLE_INSTANCE:
            return new ContinueGameAction();
        case NEW_BUILDER:
            return new Builder();
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER: {
            Parser<ContinueGameAction> parser = PARSER;
            if (parser == null) {
                synchronized (ContinueGameAction.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        }
        throw new UnsupportedOperationException();
    }
    private static volatile Parser<ContinueGameAction> PARSER;


}
