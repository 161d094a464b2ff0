package sa.a;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ClientDisconnectedBundle extends
    GeneratedMessageLite<ClientDisconnectedBundle, ClientDisconnectedBundle.Builder> implements ClientDisconnectedBundleOrBuilder {
    private ClientDisconnectedBundle() {
        clientId_ = "";
    }
    public static final int CLIENT_ID_FIELD_NUMBER = 1;
    private String clientId_;
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ClientDisconnectedBundle clientdisconnectedbundle) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(clientdisconnectedbundle);
    }

    public static ClientDisconnectedBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientDisconnectedBundle parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
        return (ClientDisconnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            bytestring,
            extensionregistrylite);
    }
    public static ClientDisconnectedBundle parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ClientDisconnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data);
    }
    public static ClientDisconnectedBundle parseFrom(byte[] data, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
        return (ClientDisconnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data,
            extensionregistrylite);
    }
    public static ClientDisconnectedBundle parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ClientDisconnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data);
    }
    public static ClientDisconnectedBundle parseFrom(InputStream input, ExtensionRegistryLite extensionregistrylite)
        throws InvalidProtocolBufferException {
        return (ClientDisconnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input,
            extensionregistrylite);
    }
    public static ClientDisconnectedBundle parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ClientDisconnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input);
    }
    public static ClientDisconnectedBundle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionregistrylite) throws java.io.IOException {
        return (ClientDisconnectedBundle) GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE,
            input,
            extensionregistrylite);
    }
    public static ClientDisconnectedBundle parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return (ClientDisconnectedBundle) GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE,
            input);
    }
    public static ClientDisconnectedBundle parseFrom(CodedInputStream coded_input, ExtensionRegistryLite extensionregistrylite)
        throws InvalidProtocolBufferException {
        return (ClientDisconnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            coded_input,
            extensionregistrylite);
    }
    public static ClientDisconnectedBundle parseFrom(CodedInputStream coded_input) throws InvalidProtocolBufferException {
        return (ClientDisconnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            coded_input);
    }

    public static ClientDisconnectedBundle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientDisconnectedBundle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<ClientDisconnectedBundle> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final ClientDisconnectedBundle DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ClientDisconnectedBundle();
        GeneratedMessageLite.registerDefaultInstance(ClientDisconnectedBundle.class, DEFAULT_INSTANCE);
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<ClientDisconnectedBundle, Builder> implements
        ClientDisconnectedBundleOrBuilder {
        // Construct using ClientDisconnectedBundle.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getClientId() {
            return instance.getClientId();
        }

        @Override
        public ByteString getClientIdBytes() {
            return instance.getClientIdBytes();
        }

        /**
         * <pre>
         *Message containing the ID of the client.
         * </pre>
         *
         * <code>string client_id = 1;</code>
         *
         * @param value The clientId to set.
         * @return This builder for chaining.
         */
        public Builder setClientId(
            String value) {
            copyOnWrite();
            instance.setClientId(value);
            return this;
        }
        /**
         * <pre>
         *Message containing the ID of the client.
         * </pre>
         *
         * <code>string client_id = 1;</code>
         *
         * @param value The bytes for clientId to set.
         * @return This builder for chaining.
         */
        public Builder setClientIdBytes(
            ByteString value) {
            copyOnWrite();
            instance.setClientIdBytes(value);
            return this;
        }

        public Builder clearClientId() {
            copyOnWrite();
            instance.clearClientId();
            return this;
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
            Object[] objects = new Object[]{
                "clientId_"
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case NEW_MUTABLE_INSTANCE:
            return new ClientDisconnectedBundle();
        case NEW_BUILDER:
            return new Builder();
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER: {
            Parser<ClientDisconnectedBundle> parser = PARSER;
            if (parser == null) {
                synchronized (ClientDisconnectedBundle.class) {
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
    private static volatile Parser<ClientDisconnectedBundle> PARSER;

    @Override
    public String getClientId() {
        return clientId_;
    }
    @Override
    public ByteString getClientIdBytes() {
        return ByteString.copyFromUtf8(clientId_);
    }
    /**
     * <pre>
     *Message containing the ID of the client.
     * </pre>
     *
     * <code>string client_id = 1;</code>
     *
     * @param value The clientId to set.
     */
    private void setClientId(
        String value) {
        value.getClass();

        clientId_ = value;
    }
    /**
     * <pre>
     *Message containing the ID of the client.
     * </pre>
     *
     * <code>string client_id = 1;</code>
     *
     * @param value The bytes for clientId to set.
     */
    private void setClientIdBytes(
        ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        clientId_ = value.toStringUtf8();
    }
    /**
     * <pre>
     *Message containing the ID of the client.
     * </pre>
     *
     * <code>string client_id = 1;</code>
     */
    private void clearClientId() {

        clientId_ = getDefaultInstance().getClientId();
    }

}
