package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code SendStateOrNotificationBundle}
 */
public final class SendStateOrNotificationBundle extends
        GeneratedMessageLite<SendStateOrNotificationBundle, SendStateOrNotificationBundle.Builder> implements
        SendStateOrNotificationBundleOrBuilder {
    private SendStateOrNotificationBundle() {
        clientId_ = "";
    }

    private int bitField0_;
    public static final int STATE_OR_NOTIFICATION_FIELD_NUMBER = 1;
    private StateOrNotification stateOrNotification_;

    /**
     * <code>.StateOrNotification state_or_notification = 1;</code>
     */
    @Override
    public boolean hasStateOrNotification() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * <code>.StateOrNotification state_or_notification = 1;</code>
     */
    @Override
    public StateOrNotification getStateOrNotification() {
        return stateOrNotification_ == null ? StateOrNotification.getDefaultInstance() : stateOrNotification_;
    }

    /**
     * <code>.StateOrNotification state_or_notification = 1;</code>
     */
    private void setStateOrNotification(StateOrNotification value) {
        value.getClass();
        stateOrNotification_ = value;
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>.StateOrNotification state_or_notification = 1;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeStateOrNotification(StateOrNotification value) {
        value.getClass();
        if (stateOrNotification_ != null && stateOrNotification_ != StateOrNotification.getDefaultInstance()) {
            stateOrNotification_ =
                    StateOrNotification.newBuilder(stateOrNotification_).mergeFrom(value).buildPartial();
        } else {
            stateOrNotification_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>.StateOrNotification state_or_notification = 1;</code>
     */
    private void clearStateOrNotification() {
        stateOrNotification_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int CLIENT_ID_FIELD_NUMBER = 2;
    private String clientId_;

    /**
     * <code>string client_id = 2;</code>
     */
    @Override
    public String getClientId() {
        return clientId_;
    }

    /**
     * <code>string client_id = 2;</code>
     */
    @Override
    public ByteString
    getClientIdBytes() {
        return ByteString.copyFromUtf8(clientId_);
    }

    /**
     * <code>string client_id = 2;</code>
     */
    private void setClientId(
            String value) {
        value.getClass();

        clientId_ = value;
    }

    /**
     * <code>string client_id = 2;</code>
     */
    private void clearClientId() {
        
        clientId_ = getDefaultInstance().getClientId();
    }

    /**
     * <code>string client_id = 2;</code>
     */
    private void setClientIdBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        clientId_ = value.toStringUtf8();
    }

    public static SendStateOrNotificationBundle parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SendStateOrNotificationBundle parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SendStateOrNotificationBundle parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SendStateOrNotificationBundle parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SendStateOrNotificationBundle parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SendStateOrNotificationBundle parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SendStateOrNotificationBundle parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static SendStateOrNotificationBundle parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SendStateOrNotificationBundle parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SendStateOrNotificationBundle parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SendStateOrNotificationBundle parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static SendStateOrNotificationBundle parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SendStateOrNotificationBundle prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SendStateOrNotificationBundle}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SendStateOrNotificationBundle, Builder> implements
            SendStateOrNotificationBundleOrBuilder {
        // Construct using SendStateOrNotificationBundle.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>.StateOrNotification state_or_notification = 1;</code>
         */
        @Override
        public StateOrNotification getStateOrNotification() {
            return ((SendStateOrNotificationBundle) instance).getStateOrNotification();
        }

        /**
         * <code>.StateOrNotification state_or_notification = 1;</code>
         */
        @Override
        public boolean hasStateOrNotification() {
            return ((SendStateOrNotificationBundle) instance).hasStateOrNotification();
        }

        /**
         * <code>.StateOrNotification state_or_notification = 1;</code>
         */
        public Builder setStateOrNotification(StateOrNotification value) {
            copyOnWrite();
            ((SendStateOrNotificationBundle) instance).setStateOrNotification(value);
            return this;
        }

        /**
         * <code>.StateOrNotification state_or_notification = 1;</code>
         */
        public Builder setStateOrNotification(
                StateOrNotification.Builder builderForValue) {
            copyOnWrite();
            ((SendStateOrNotificationBundle) instance).setStateOrNotification(builderForValue.build());
            return this;
        }

        /**
         * <code>.StateOrNotification state_or_notification = 1;</code>
         */
        public Builder mergeStateOrNotification(StateOrNotification value) {
            copyOnWrite();
            ((SendStateOrNotificationBundle) instance).mergeStateOrNotification(value);
            return this;
        }

        /**
         * <code>.StateOrNotification state_or_notification = 1;</code>
         */
        public Builder clearStateOrNotification() {
            copyOnWrite();
            ((SendStateOrNotificationBundle) instance).clearStateOrNotification();
            return this;
        }

        /**
         * <code>string client_id = 2;</code>
         */
        @Override
        public String getClientId() {
            return ((SendStateOrNotificationBundle) instance).getClientId();
        }

        /**
         * <code>string client_id = 2;</code>
         */
        @Override
        public ByteString
        getClientIdBytes() {
            return ((SendStateOrNotificationBundle) instance).getClientIdBytes();
        }

        /**
         * <code>string client_id = 2;</code>
         */
        public Builder setClientId(
                String value) {
            copyOnWrite();
            ((SendStateOrNotificationBundle) instance).setClientId(value);
            return this;
        }

        /**
         * <code>string client_id = 2;</code>
         */
        public Builder clearClientId() {
            copyOnWrite();
            ((SendStateOrNotificationBundle) instance).clearClientId();
            return this;
        }

        /**
         * <code>string client_id = 2;</code>
         */
        public Builder setClientIdBytes(
                ByteString value) {
            copyOnWrite();
            ((SendStateOrNotificationBundle) instance).setClientIdBytes(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SendStateOrNotificationBundle();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "stateOrNotification_",
                    "clientId_",
                };
                String info =
                    "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002" +
                    "\u0208";
                return newMessageInfo(
                    DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SendStateOrNotificationBundle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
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
        }
        throw new UnsupportedOperationException();
    }


    private static final SendStateOrNotificationBundle DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SendStateOrNotificationBundle();
        GeneratedMessageLite.registerDefaultInstance(
                SendStateOrNotificationBundle.class, DEFAULT_INSTANCE);
    }

    public static SendStateOrNotificationBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SendStateOrNotificationBundle> PARSER;

    public static Parser<SendStateOrNotificationBundle> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
