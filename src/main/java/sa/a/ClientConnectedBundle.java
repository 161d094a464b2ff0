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

public final class ClientConnectedBundle extends
    GeneratedMessageLite<ClientConnectedBundle, ClientConnectedBundle.Builder> implements ClientConnectedBundleOrBuilder {
    private ClientConnectedBundle() {
        clientId_ = "";
    }
    private int bitField0_;
    public static final int CLIENT_ID_FIELD_NUMBER = 1;
    private String clientId_;
    public static final int FIRST_MESSAGE_FIELD_NUMBER = 2;
    private FirstMessage firstMessage_;
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ClientConnectedBundle clientconnectedbundle) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(clientconnectedbundle);
    }

    public static ClientConnectedBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientConnectedBundle parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
        return (ClientConnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            bytestring,
            extensionregistrylite);
    }
    public static ClientConnectedBundle parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ClientConnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data);
    }
    public static ClientConnectedBundle parseFrom(byte[] data, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
        return (ClientConnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data,
            extensionregistrylite);
    }
    public static ClientConnectedBundle parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ClientConnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data);
    }
    public static ClientConnectedBundle parseFrom(InputStream input, ExtensionRegistryLite extensionregistrylite)
        throws InvalidProtocolBufferException {
        return (ClientConnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input,
            extensionregistrylite);
    }
    public static ClientConnectedBundle parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ClientConnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input);
    }
    public static ClientConnectedBundle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionregistrylite) throws java.io.IOException {
        return (ClientConnectedBundle) GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE,
            input,
            extensionregistrylite);
    }
    public static ClientConnectedBundle parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return (ClientConnectedBundle) GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE,
            input);
    }
    public static ClientConnectedBundle parseFrom(CodedInputStream coded_input, ExtensionRegistryLite extensionregistrylite)
        throws InvalidProtocolBufferException {
        return (ClientConnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            coded_input,
            extensionregistrylite);
    }
    public static ClientConnectedBundle parseFrom(CodedInputStream coded_input) throws InvalidProtocolBufferException {
        return (ClientConnectedBundle) GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            coded_input);
    }

    public static ClientConnectedBundle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientConnectedBundle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<ClientConnectedBundle> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final ClientConnectedBundle DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ClientConnectedBundle();
        GeneratedMessageLite.registerDefaultInstance(ClientConnectedBundle.class, DEFAULT_INSTANCE);
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<ClientConnectedBundle, Builder> implements
        ClientConnectedBundleOrBuilder {
        // Construct using ClientConnectedBundle.newBuilder()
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

        @Override
        public boolean hasFirstMessage() {
            return instance.hasFirstMessage();
        }

        @Override
        public FirstMessage getFirstMessage() {
            return instance.getFirstMessage();
        }

        public Builder setFirstMessage(FirstMessage value) {
            copyOnWrite();
            instance.setFirstMessage(value);
            return this;
        }
        public Builder setFirstMessage(
            FirstMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setFirstMessage(builderForValue.build());
            return this;
        }

        /**
         * <code>FirstMessage first_message = 2;</code>
         */
        public Builder mergeFirstMessage(FirstMessage value) {
            copyOnWrite();
            instance.mergeFirstMessage(value);
            return this;
        }

        public Builder clearClientId() {
            copyOnWrite();
            instance.clearClientId();
            return this;
        }

        public Builder clearFirstMessage() {
            copyOnWrite();
            instance.clearFirstMessage();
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
                "bitField0_",
                "clientId_",
                "firstMessage_"
            };
            String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u1009" +
                "\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case NEW_MUTABLE_INSTANCE:
            return new ClientConnectedBundle();
        case NEW_BUILDER:
            return new Builder();
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER: {
            Parser<ClientConnectedBundle> parser = PARSER;
            if (parser == null) {
                synchronized (ClientConnectedBundle.class) {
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
    private static volatile Parser<ClientConnectedBundle> PARSER;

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

    @Override
    public boolean hasFirstMessage() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public FirstMessage getFirstMessage() {
        return firstMessage_ == null ? FirstMessage.getDefaultInstance() : firstMessage_;
    }
    /**
     * <code>FirstMessage first_message = 2;</code>
     */
    private void setFirstMessage(FirstMessage value) {
        value.getClass();

        firstMessage_ = value;
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>FirstMessage first_message = 2;</code>
     */
    private void mergeFirstMessage(FirstMessage value) {
        value.getClass();
        if (firstMessage_ != null &&
            firstMessage_ != FirstMessage.getDefaultInstance()) {
            firstMessage_ =
                FirstMessage.newBuilder(firstMessage_).mergeFrom(value).buildPartial();
        } else {
            firstMessage_ = value;
        }
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>FirstMessage first_message = 2;</code>
     */
    private void clearFirstMessage() {
        firstMessage_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

}
