package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code SpPlayer}
 */
public final class SpPlayer extends
        GeneratedMessageLite<SpPlayer, SpPlayer.Builder> implements
        SpPlayerOrBuilder {
    private SpPlayer() {
        name_ = "";
        ai_ = "";
        cards_ = emptyIntList();
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;

    /**
     * <pre>
     * Serializable Player
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    @Override
    public String getName() {
        return name_;
    }

    /**
     * <pre>
     * Serializable Player
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The bytes for name.
     */
    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    /**
     * <pre>
     * Serializable Player
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @param value The name to set.
     */
    private void setName(
            String value) {
        value.getClass();

        name_ = value;
    }

    /**
     * <pre>
     * Serializable Player
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    private void clearName() {
        name_ = getDefaultInstance().getName();
    }

    /**
     * <pre>
     * Serializable Player
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    }

    public static final int AI_FIELD_NUMBER = 2;
    private String ai_;

    /**
     * <code>string ai = 2;</code>
     *
     * @return The ai.
     */
    @Override
    public String getAi() {
        return ai_;
    }

    /**
     * <code>string ai = 2;</code>
     *
     * @return The bytes for ai.
     */
    @Override
    public ByteString getAiBytes() {
        return ByteString.copyFromUtf8(ai_);
    }

    /**
     * <code>string ai = 2;</code>
     *
     * @param value The ai to set.
     */
    private void setAi(
            String value) {
        value.getClass();

        ai_ = value;
    }

    /**
     * <code>string ai = 2;</code>
     */
    private void clearAi() {
        ai_ = getDefaultInstance().getAi();
    }

    /**
     * <code>string ai = 2;</code>
     *
     * @param value The bytes for ai to set.
     */
    private void setAiBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        ai_ = value.toStringUtf8();
    }

    public static final int CARDS_FIELD_NUMBER = 3;
    private Internal.IntList cards_;

    /**
     * <code>repeated uint32 cards = 3;</code>
     *
     * @return A list containing the cards.
     */
    @Override
    public List<Integer>
    getCardsList() {
        return cards_;
    }

    /**
     * <code>repeated uint32 cards = 3;</code>
     *
     * @return The count of cards.
     */
    @Override
    public int getCardsCount() {
        return cards_.size();
    }

    /**
     * <code>repeated uint32 cards = 3;</code>
     *
     * @param index The index of the element to return.
     * @return The cards at the given index.
     */
    @Override
    public int getCards(int index) {
        return cards_.getInt(index);
    }

    private int cardsMemoizedSerializedSize = -1;

    /**
     * <code>repeated uint32 cards = 3;</code>
     *
     * @param index The index to set the value at.
     * @param value The cards to set.
     */
    private void setCards(
            int index, int value) {
        ensureCardsIsMutable();
        cards_.setInt(index, value);
    }

    /**
     * <code>repeated uint32 cards = 3;</code>
     *
     * @param value The cards to add.
     */
    private void addCards(int value) {
        ensureCardsIsMutable();
        cards_.addInt(value);
    }

    /**
     * <code>repeated uint32 cards = 3;</code>
     *
     * @param values The cards to add.
     */
    private void addAllCards(
            Iterable<? extends Integer> values) {
        ensureCardsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, cards_);
    }

    /**
     * <code>repeated uint32 cards = 3;</code>
     */
    private void clearCards() {
        cards_ = emptyIntList();
    }

    private void ensureCardsIsMutable() {
        Internal.IntList tmp = cards_;
        if (!tmp.isModifiable()) {
            cards_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static SpPlayer parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpPlayer parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpPlayer parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpPlayer parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpPlayer parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpPlayer parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpPlayer parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpPlayer parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpPlayer parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SpPlayer parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpPlayer parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpPlayer parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SpPlayer prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SpPlayer}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SpPlayer, Builder> implements
            SpPlayerOrBuilder {
        // Construct using SpPlayer.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Serializable Player
         * </pre>
         *
         * <code>string name = 1;</code>
         *
         * @return The name.
         */
        @Override
        public String getName() {
            return instance.getName();
        }

        /**
         * <pre>
         * Serializable Player
         * </pre>
         *
         * <code>string name = 1;</code>
         *
         * @return The bytes for name.
         */
        @Override
        public ByteString getNameBytes() {
            return instance.getNameBytes();
        }

        /**
         * <pre>
         * Serializable Player
         * </pre>
         *
         * <code>string name = 1;</code>
         *
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        /**
         * <pre>
         * Serializable Player
         * </pre>
         *
         * <code>string name = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }

        /**
         * <pre>
         * Serializable Player
         * </pre>
         *
         * <code>string name = 1;</code>
         *
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <code>string ai = 2;</code>
         *
         * @return The ai.
         */
        @Override
        public String getAi() {
            return instance.getAi();
        }

        /**
         * <code>string ai = 2;</code>
         *
         * @return The bytes for ai.
         */
        @Override
        public ByteString getAiBytes() {
            return instance.getAiBytes();
        }

        /**
         * <code>string ai = 2;</code>
         *
         * @param value The ai to set.
         * @return This builder for chaining.
         */
        public Builder setAi(
                String value) {
            copyOnWrite();
            instance.setAi(value);
            return this;
        }

        /**
         * <code>string ai = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAi() {
            copyOnWrite();
            instance.clearAi();
            return this;
        }

        /**
         * <code>string ai = 2;</code>
         *
         * @param value The bytes for ai to set.
         * @return This builder for chaining.
         */
        public Builder setAiBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAiBytes(value);
            return this;
        }

        /**
         * <code>repeated uint32 cards = 3;</code>
         *
         * @return A list containing the cards.
         */
        @Override
        public List<Integer>
        getCardsList() {
            return Collections.unmodifiableList(
                    instance.getCardsList());
        }

        /**
         * <code>repeated uint32 cards = 3;</code>
         *
         * @return The count of cards.
         */
        @Override
        public int getCardsCount() {
            return instance.getCardsCount();
        }

        /**
         * <code>repeated uint32 cards = 3;</code>
         *
         * @param index The index of the element to return.
         * @return The cards at the given index.
         */
        @Override
        public int getCards(int index) {
            return instance.getCards(index);
        }

        /**
         * <code>repeated uint32 cards = 3;</code>
         *
         * @param index The index to set the value at.
         * @param value The cards to set.
         * @return This builder for chaining.
         */
        public Builder setCards(
                int index, int value) {
            copyOnWrite();
            instance.setCards(index, value);
            return this;
        }

        /**
         * <code>repeated uint32 cards = 3;</code>
         *
         * @param value The cards to add.
         * @return This builder for chaining.
         */
        public Builder addCards(int value) {
            copyOnWrite();
            instance.addCards(value);
            return this;
        }

        /**
         * <code>repeated uint32 cards = 3;</code>
         *
         * @param values The cards to add.
         * @return This builder for chaining.
         */
        public Builder addAllCards(
                Iterable<? extends Integer> values) {
            copyOnWrite();
            instance.addAllCards(values);
            return this;
        }

        /**
         * <code>repeated uint32 cards = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCards() {
            copyOnWrite();
            instance.clearCards();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SpPlayer();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "name_",
                        "ai_",
                        "cards_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000" +
                                "\u0001\u0208\u0002\u0208\u0003+";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SpPlayer> parser = PARSER;
                if (parser == null) {
                    synchronized (SpPlayer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final SpPlayer DEFAULT_INSTANCE = new SpPlayer();

    static {
        GeneratedMessageLite.registerDefaultInstance(SpPlayer.class, DEFAULT_INSTANCE);
    }

    /**
     * @return the defaultInstance
     */
    public static SpPlayer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SpPlayer> PARSER;

    public static Parser<SpPlayer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
