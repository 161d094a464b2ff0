package sa.a;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class SuperPlayer extends
        GeneratedMessageLite<SuperPlayer, SuperPlayer.Builder> implements
        SuperPlayerOrBuilder {
    private SuperPlayer() {
        clientId_ = "";
        hashId_ = "";
    }

    private int bitField0_;
    public static final int CLIENT_ID_FIELD_NUMBER = 1;
    private java.lang.String clientId_;

    /**
     * <code>string clientId = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getClientId() {
        return clientId_;
    }

    /**
     * <code>string clientId = 1;</code>
     */
    @java.lang.Override
    public ByteString
    getClientIdBytes() {
        return ByteString.copyFromUtf8(clientId_);
    }

    /**
     * <code>string clientId = 1;</code>
     */
    private void setClientId(
            java.lang.String value) {
        value.getClass();

        clientId_ = value;
    }

    /**
     * <code>string clientId = 1;</code>
     */
    private void setClientIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        clientId_ = value.toStringUtf8();

    }

    /**
     * <code>string clientId = 1;</code>
     */
    private void clearClientId() {

        clientId_ = getDefaultInstance().getClientId();
    }

    public static final int HASH_ID_FIELD_NUMBER = 2;
    private java.lang.String hashId_;

    /**
     * <code>string hashId = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getHashId() {
        return hashId_;
    }

    /**
     * <code>string hashId = 2;</code>
     */
    @java.lang.Override
    public ByteString
    getHashIdBytes() {
        return ByteString.copyFromUtf8(hashId_);
    }

    /**
     * <code>string hashId = 2;</code>
     */
    private void setHashId(
            java.lang.String value) {
        value.getClass();

        hashId_ = value;
    }

    /**
     * <code>string hashId = 2;</code>
     */
    private void setHashIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        hashId_ = value.toStringUtf8();

    }

    /**
     * <code>string hashId = 2;</code>
     */
    private void clearHashId() {

        hashId_ = getDefaultInstance().getHashId();
    }

    public static final int PLAYER_FIELD_NUMBER = 3;
    private Player player_;

    /**
     * <code>.Player player = 3;</code>
     */
    @java.lang.Override
    public boolean hasPlayer() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.Player player = 3;</code>
     */
    @java.lang.Override
    public Player getPlayer() {
        return player_ == null ? Player.getDefaultInstance() : player_;
    }

    /**
     * <code>.Player player = 3;</code>
     */
    private void setPlayer(Player value) {
        value.getClass();

        player_ = value;
        bitField0_ |= 0x00000001;
    }


    /**
     * <code>.Player player = 3;</code>
     */
    private void mergePlayer(Player value) {
        value.getClass();
        if (player_ != null &&
                player_ != Player.getDefaultInstance()) {
            player_ =
                    Player.newBuilder(player_).mergeFrom(value)
                            .buildPartial();
        } else {
            player_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>.Player player = 3;</code>
     */
    private void clearPlayer() {
        player_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static SuperPlayer parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return (SuperPlayer) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SuperPlayer parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (SuperPlayer) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SuperPlayer parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SuperPlayer) GeneratedMessageLite.parseFrom
                (DEFAULT_INSTANCE, data);
    }

    public static SuperPlayer parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SuperPlayer) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Creates and returns a new {@link Builder}.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }


    /**
     * Returns the default instance.
     */
    public static SuperPlayer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SuperPlayer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final SuperPlayer DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SuperPlayer();
        GeneratedMessageLite.registerDefaultInstance(
                SuperPlayer.class, DEFAULT_INSTANCE);
    }

    /**
     * Builder for {@link SuperPlayer}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SuperPlayer, SuperPlayer.Builder>
            implements
            SuperPlayerOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string clientId = 1;</code>
         *
         * @return The clientId.
         */
        @java.lang.Override
        public java.lang.String getClientId() {
            return instance.getClientId();
        }

        /**
         * <code>string clientId = 1;</code>
         *
         * @return The bytes for clientId.
         */
        @java.lang.Override
        public ByteString
        getClientIdBytes() {
            return instance.getClientIdBytes();
        }

        /**
         * <code>string clientId = 1;</code>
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
         * <code>string clientId = 1;</code>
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

        /**
         * <code>string clientId = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearClientId() {
            copyOnWrite();
            instance.clearClientId();
            return this;
        }

        /**
         * <code>string hashId = 2;</code>
         *
         * @return The hashId.
         */
        @java.lang.Override
        public java.lang.String getHashId() {
            return instance.getHashId();
        }

        /**
         * <code>string hashId = 2;</code>
         *
         * @return The bytes for hashId.
         */
        @java.lang.Override
        public ByteString
        getHashIdBytes() {
            return instance.getHashIdBytes();
        }

        /**
         * <code>string hashId = 2;</code>
         *
         * @param value The hashId to set.
         * @return This builder for chaining.
         */
        public Builder setHashId(
                String value) {
            copyOnWrite();
            instance.setHashId(value);
            return this;
        }

        /**
         * <code>string hashId = 2;</code>
         *
         * @param value The bytes for hashId to set.
         * @return This builder for chaining.
         */
        public Builder setHashIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setHashIdBytes(value);
            return this;
        }

        /**
         * <code>string hashId = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHashId() {
            copyOnWrite();
            instance.clearHashId();
            return this;
        }

        /**
         * <code>.Player player = 3;</code>
         *
         * @return Whether the player field is set.
         */
        @java.lang.Override
        public boolean hasPlayer() {
            return instance.hasPlayer();
        }

        /**
         * <code>.Player player = 3;</code>
         *
         * @return The player.
         */
        @java.lang.Override
        public Player getPlayer() {
            return instance.getPlayer();
        }

        /**
         * <code>.Player player = 3;</code>
         */
        public Builder setPlayer(Player value) {
            copyOnWrite();
            instance.setPlayer(value);
            return this;
        }

        /**
         * <code>.Player player = 3;</code>
         */
        public Builder setPlayer(
                Player.Builder builderForValue) {
            copyOnWrite();
            instance.setPlayer((Player) builderForValue.build());
            return this;
        }

        /**
         * <code>.Player player = 3;</code>
         */
        public Builder mergePlayer(Player value) {
            copyOnWrite();
            instance.mergePlayer(value);
            return this;
        }

        /**
         * <code>.Player player = 3;</code>
         */
        public Builder clearPlayer() {
            copyOnWrite();
            instance.clearPlayer();
            return this;
        }
    }

    public static SuperPlayer parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static SuperPlayer parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuperPlayer parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static SuperPlayer parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuperPlayer parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static SuperPlayer parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuperPlayer parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SuperPlayer parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Creates and returns a new {@link Builder} with the same initial values.
     */
    public static Builder newBuilder(SuperPlayer prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SuperPlayer();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "clientId_",
                        "hashId_",
                        "player_",
                };
                String info =
                        "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001" +
                                "\u0208\u0002\u0208\u0003\u1009\u0000";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SuperPlayer> parser = PARSER;
                if (parser == null) {
                    synchronized (SuperPlayer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            SuperPlayer>(DEFAULT_INSTANCE);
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


    private static volatile Parser<SuperPlayer> PARSER;
}
