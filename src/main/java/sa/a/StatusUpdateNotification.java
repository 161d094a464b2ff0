package sa.a;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class StatusUpdateNotification extends
        GeneratedMessageLite<StatusUpdateNotification, StatusUpdateNotification.Builder> implements
        StatusUpdateNotificationOrBuilder {
    private StatusUpdateNotification() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StatusUpdateNotification prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static StatusUpdateNotification parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StatusUpdateNotification parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatusUpdateNotification parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StatusUpdateNotification parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatusUpdateNotification parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StatusUpdateNotification parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatusUpdateNotification parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StatusUpdateNotification parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StatusUpdateNotification parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StatusUpdateNotification parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StatusUpdateNotification parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StatusUpdateNotification parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StatusUpdateNotification();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "players_",
                        Player.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<StatusUpdateNotification> parser = PARSER;
                if (parser == null) {
                    synchronized (StatusUpdateNotification.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<StatusUpdateNotification>(DEFAULT_INSTANCE);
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
            GeneratedMessageLite.Builder<StatusUpdateNotification, Builder> implements
            StatusUpdateNotificationOrBuilder {
        // Construct using StatusUpdateNotification.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<Player> getPlayersList() {
            return Collections.unmodifiableList(
                    instance.getPlayersList());
        }

        @Override
        public int getPlayersCount() {
            return instance.getPlayersCount();
        }

        @Override
        public Player getPlayers(int index) {
            return instance.getPlayers(index);
        }

        public Builder setPlayers(
                int index, Player value) {
            copyOnWrite();
            instance.setPlayers(index, value);
            return this;
        }

        public Builder setPlayers(
                int index, Player.Builder builderForValue) {
            copyOnWrite();
            instance.setPlayers(index, (Player) builderForValue.build());
            return this;
        }

        public Builder addPlayers(Player value) {
            copyOnWrite();
            instance.addPlayers(value);
            return this;
        }

        public Builder addPlayers(
                int index, Player value) {
            copyOnWrite();
            instance.addPlayers(index, value);
            return this;
        }

        public Builder addPlayers(
                Player.Builder builderForValue) {
            copyOnWrite();
            instance.addPlayers((Player) builderForValue.build());
            return this;
        }

        public Builder addPlayers(
                int index, Player.Builder builderForValue) {
            copyOnWrite();
            instance.addPlayers(index, (Player) builderForValue.build());
            return this;
        }

        public Builder addAllPlayers(
                Iterable<? extends Player> values) {
            copyOnWrite();
            instance.addAllPlayers(values);
            return this;
        }

        public Builder clearPlayers() {
            copyOnWrite();
            instance.clearPlayers();
            return this;
        }

        public Builder removePlayers(int index) {
            copyOnWrite();
            instance.removePlayers(index);
            return this;
        }
    }

    private Internal.ProtobufList<Player> players_ =
            emptyProtobufList();

    private static final StatusUpdateNotification DEFAULT_INSTANCE;
    private static volatile Parser<StatusUpdateNotification> PARSER;

    static {
        DEFAULT_INSTANCE = new StatusUpdateNotification();
        registerDefaultInstance(
                StatusUpdateNotification.class,
                DEFAULT_INSTANCE);
    }

    public static final int PLAYERS_FIELD_NUMBER = 1;

    public static StatusUpdateNotification getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StatusUpdateNotification> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public List<Player> getPlayersList() {
        return players_;
    }

    public List<? extends PlayerOrBuilder>
    getPlayersOrBuilderList() {
        return players_;
    }

    @Override
    public int getPlayersCount() {
        return players_.size();
    }

    @Override
    public Player getPlayers(int index) {
        return players_.get(index);
    }

    public PlayerOrBuilder getPlayersOrBuilder(
            int index) {
        return players_.get(index);
    }

    // Replaces a shared immutable list with a modifiable copy before any change
    private void ensurePlayersIsMutable() {
        Internal.ProtobufList<Player> tmp = players_;
        if (!tmp.isModifiable()) {
            players_ =
                    mutableCopy(tmp);
        }
    }

    private void setPlayers(
            int index, Player value) {
        value.getClass();
        ensurePlayersIsMutable();
        players_.set(index, value);
    }

    private void addPlayers(Player value) {
        value.getClass();
        ensurePlayersIsMutable();
        players_.add(value);
    }

    private void addPlayers(
            int index, Player value) {
        value.getClass();
        ensurePlayersIsMutable();
        players_.add(index, value);
    }

    private void addAllPlayers(
            Iterable<? extends Player> values) {
        ensurePlayersIsMutable();
        AbstractMessageLite.addAll(
                values, players_);
    }

    private void clearPlayers() {
        players_ = emptyProtobufList();
    }

    private void removePlayers(int index) {
        ensurePlayersIsMutable();
        players_.remove(index);
    }
}
