package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Notification
extends GeneratedMessageLite<Notification, Notification.Builder>
implements NotificationOrBuilder {
    private static final Notification DEFAULT_INSTANCE;
    public static final int STATUS_UPDATE_FIELD_NUMBER = 1;
    private static volatile Parser<Notification> PARSER;
    private Object notificationType_;
    private int notificationTypeCase_ = 0;

    static {
        DEFAULT_INSTANCE = new Notification();
        GeneratedMessageLite.registerDefaultInstance(Notification.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Notification parseDelimitedFrom(InputStream inputStream) throws java.io.IOException {
        return (Notification)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Notification parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Notification)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(Notification notification) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(notification);
    }

    public static Notification parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Notification parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notification parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Notification parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Notification parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Notification parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Notification parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Notification parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static Notification parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notification parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private Notification() {
    }

    private void clearNotificationType() {
        this.notificationTypeCase_ = 0;
        this.notificationType_ = null;
    }

    private void clearStatusUpdate() {
        if (this.notificationTypeCase_ == 1) {
            this.notificationTypeCase_ = 0;
            this.notificationType_ = null;
        }
    }

    public static Notification getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeStatusUpdate(StatusUpdateNotification statusUpdateNotification) {
        statusUpdateNotification.getClass();
        if (this.notificationTypeCase_ == 1 && this.notificationType_ != StatusUpdateNotification.getDefaultInstance()) {
            this.notificationType_ = StatusUpdateNotification.newBuilder((StatusUpdateNotification)this.notificationType_).mergeFrom(statusUpdateNotification).buildPartial();
        } else {
            this.notificationType_ = statusUpdateNotification;
        }
        this.notificationTypeCase_ = 1;
    }

    public static Parser<Notification> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setStatusUpdate(StatusUpdateNotification statusUpdateNotification) {
        statusUpdateNotification.getClass();
        this.notificationType_ = statusUpdateNotification;
        this.notificationTypeCase_ = 1;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Notification();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objectArray = new Object[]{"notificationType_", "notificationTypeCase_", StatusUpdateNotification.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001<\u0000", objectArray);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Notification> parser = PARSER;
                if (parser != null) return parser;
                synchronized (Notification.class) {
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
    public NotificationTypeCase getNotificationTypeCase() {
        return NotificationTypeCase.forNumber(this.notificationTypeCase_);
    }

    @Override
    public StatusUpdateNotification getStatusUpdate() {
        if (this.notificationTypeCase_ == 1) {
            return (StatusUpdateNotification)this.notificationType_;
        }
        return StatusUpdateNotification.getDefaultInstance();
    }

    @Override
    public boolean hasStatusUpdate() {
        return this.notificationTypeCase_ == 1;
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<Notification, Builder>
    implements NotificationOrBuilder {
        private Builder() {
            super(Notification.DEFAULT_INSTANCE);
        }

        public Builder clearNotificationType() {
            this.copyOnWrite();
            ((Notification)this.instance).clearNotificationType();
            return this;
        }

        public Builder clearStatusUpdate() {
            this.copyOnWrite();
            ((Notification)this.instance).clearStatusUpdate();
            return this;
        }

        @Override
        public NotificationTypeCase getNotificationTypeCase() {
            return ((Notification)this.instance).getNotificationTypeCase();
        }

        @Override
        public StatusUpdateNotification getStatusUpdate() {
            return ((Notification)this.instance).getStatusUpdate();
        }

        @Override
        public boolean hasStatusUpdate() {
            return ((Notification)this.instance).hasStatusUpdate();
        }

        public Builder mergeStatusUpdate(StatusUpdateNotification statusUpdateNotification) {
            this.copyOnWrite();
            ((Notification)this.instance).mergeStatusUpdate(statusUpdateNotification);
            return this;
        }

        public Builder setStatusUpdate(StatusUpdateNotification.Builder builder) {
            this.copyOnWrite();
            ((Notification)this.instance).setStatusUpdate((StatusUpdateNotification)builder.build());
            return this;
        }

        public Builder setStatusUpdate(StatusUpdateNotification statusUpdateNotification) {
            this.copyOnWrite();
            ((Notification)this.instance).setStatusUpdate(statusUpdateNotification);
            return this;
        }
    }

    public static enum NotificationTypeCase {
        STATUS_UPDATE(1),
        NOTIFICATIONTYPE_NOT_SET(0);

        private final int value;

        private NotificationTypeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static NotificationTypeCase valueOf(int value) {
            return NotificationTypeCase.forNumber(value);
        }

        public static NotificationTypeCase forNumber(int value) {
            if (value == 0) {
                return NOTIFICATIONTYPE_NOT_SET;
            }
            if (value != 1) {
                return null;
            }
            return STATUS_UPDATE;
        }

        public int getNumber() {
            return this.value;
        }
    }

}
