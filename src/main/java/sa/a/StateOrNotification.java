package sa.a;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StateOrNotification extends
        GeneratedMessageLite<StateOrNotification, StateOrNotification.Builder> implements
        StateOrNotificationOrBuilder {
    private StateOrNotification() {
    }

    private void clearState() {
        if (stateOrNotificationCase_ == 1) {
            stateOrNotificationCase_ = 0;
            stateOrNotification_ = null;
        }
    }

    private void clearNotification() {
        if (stateOrNotificationCase_ == 2) {
            stateOrNotificationCase_ = 0;
            stateOrNotification_ = null;
        }
    }

    private void clearStateOrNotification() {
        stateOrNotificationCase_ = 0;
        stateOrNotification_ = null;
    }

    public enum StateOrNotificationCase {
        STATE(1),
        NOTIFICATION(2),
        STATEORNOTIFICATION_NOT_SET(0);
        private final int value;

        private StateOrNotificationCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static StateOrNotificationCase valueOf(int value) {
            return forNumber(value);
        }

        public static StateOrNotificationCase forNumber(int value) {
            switch (value) {
                case 1:
                    return STATE;
                case 2:
                    return NOTIFICATION;
                case 0:
                    return STATEORNOTIFICATION_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    @Override
    public boolean hasState() {
        return stateOrNotificationCase_ == 1;
    }

    @Override
    public State getState() {
        if (stateOrNotificationCase_ == 1) {
            return (State) stateOrNotification_;
        }
        return State.getDefaultInstance();
    }

    private void setState(State value) {
        value.getClass();
        stateOrNotification_ = value;
        stateOrNotificationCase_ = 1;
    }

    private void mergeState(State value) {
        value.getClass();
        if (stateOrNotificationCase_ == 1 &&
                stateOrNotification_ != State.getDefaultInstance()) {
            stateOrNotification_ = State.newBuilder((State) stateOrNotification_)
                    .mergeFrom(value).buildPartial();
        } else {
            stateOrNotification_ = value;
        }
        stateOrNotificationCase_ = 1;
    }

    @Override
    public boolean hasNotification() {
        return stateOrNotificationCase_ == 2;
    }

    @Override
    public Notification getNotification() {
        if (stateOrNotificationCase_ == 2) {
            return (Notification) stateOrNotification_;
        }
        return Notification.getDefaultInstance();
    }

    private void setNotification(Notification value) {
        value.getClass();
        stateOrNotification_ = value;
        stateOrNotificationCase_ = 2;
    }

    private void mergeNotification(Notification value) {
        value.getClass();
        if (stateOrNotificationCase_ == 2 &&
                stateOrNotification_ != Notification.getDefaultInstance()) {
            stateOrNotification_ = Notification.newBuilder((Notification) stateOrNotification_)
                    .mergeFrom(value).buildPartial();
        } else {
            stateOrNotification_ = value;
        }
        stateOrNotificationCase_ = 2;
    }

    public static StateOrNotification parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StateOrNotification parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StateOrNotification parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StateOrNotification parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StateOrNotification parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StateOrNotification parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StateOrNotification parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StateOrNotification parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StateOrNotification parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StateOrNotification parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StateOrNotification parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StateOrNotification parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StateOrNotification prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StateOrNotification();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "stateOrNotification_",
                        "stateOrNotificationCase_",
                        State.class,
                        Notification.class,
                };
                String info =
                        "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<" +
                                "\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<StateOrNotification> parser = PARSER;
                if (parser == null) {
                    synchronized (StateOrNotification.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<StateOrNotification>(DEFAULT_INSTANCE);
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

    public static final class Builder extends
            GeneratedMessageLite.Builder<StateOrNotification, Builder> implements
            StateOrNotificationOrBuilder {
        // Construct using StateOrNotification.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasState() {
            return instance.hasState();
        }

        @Override
        public State getState() {
            return instance.getState();
        }

        public Builder setState(State value) {
            copyOnWrite();
            instance.setState(value);
            return this;
        }

        public Builder setState(
                State.Builder builderForValue) {
            copyOnWrite();
            instance.setState((State) builderForValue.build());
            return this;
        }

        public Builder mergeState(State value) {
            copyOnWrite();
            instance.mergeState(value);
            return this;
        }

        public Builder clearState() {
            copyOnWrite();
            instance.clearState();
            return this;
        }

        @Override
        public boolean hasNotification() {
            return instance.hasNotification();
        }

        @Override
        public Notification getNotification() {
            return instance.getNotification();
        }

        public Builder setNotification(Notification value) {
            copyOnWrite();
            instance.setNotification(value);
            return this;
        }

        public Builder setNotification(
                Notification.Builder builderForValue) {
            copyOnWrite();
            instance.setNotification((Notification) builderForValue.build());
            return this;
        }

        public Builder mergeNotification(Notification value) {
            copyOnWrite();
            instance.mergeNotification(value);
            return this;
        }

        public Builder clearNotification() {
            copyOnWrite();
            instance.clearNotification();
            return this;
        }

        @Override
        public StateOrNotificationCase getStateOrNotificationCase() {
            return instance.getStateOrNotificationCase();
        }

        public Builder clearStateOrNotification() {
            copyOnWrite();
            instance.clearStateOrNotification();
            return this;
        }
    }

    // Holds a State (case 1) or a Notification (case 2); case 0 means neither is set
    private Object stateOrNotification_;
    private static final StateOrNotification DEFAULT_INSTANCE;
    private static volatile Parser<StateOrNotification> PARSER;

    static {
        DEFAULT_INSTANCE = new StateOrNotification();
        registerDefaultInstance(
                StateOrNotification.class,
                DEFAULT_INSTANCE);
    }

    public static final int STATE_FIELD_NUMBER = 1;
    public static final int NOTIFICATION_FIELD_NUMBER = 2;
    private int stateOrNotificationCase_ = 0;

    public static StateOrNotification getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StateOrNotification> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public StateOrNotificationCase
    getStateOrNotificationCase() {
        return StateOrNotificationCase.forNumber(
                stateOrNotificationCase_);
    }
}
