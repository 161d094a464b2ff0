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
 * Protobuf type {@code SpTrick}
 */
public final class SpTrick extends
        GeneratedMessageLite<SpTrick, SpTrick.Builder> implements
        SpTrickOrBuilder {
    private SpTrick() {
        cards_ = emptyIntList();
    }

    public static final int CARDS_FIELD_NUMBER = 1;
    private Internal.IntList cards_;

    /**
     * <pre>
     * Serializable Trick
     * </pre>
     *
     * <code>repeated uint32 cards = 1;</code>
     *
     * @return A list containing the cards.
     */
    @Override
    public List<Integer>
    getCardsList() {
        return cards_;
    }

    /**
     * <pre>
     * Serializable Trick
     * </pre>
     *
     * <code>repeated uint32 cards = 1;</code>
     *
     * @return The count of cards.
     */
    @Override
    public int getCardsCount() {
        return cards_.size();
    }

    /**
     * <pre>
     * Serializable Trick
     * </pre>
     *
     * <code>repeated uint32 cards = 1;</code>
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
     * <pre>
     * Serializable Trick
     * </pre>
     *
     * <code>repeated uint32 cards = 1;</code>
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
     * <pre>
     * Serializable Trick
     * </pre>
     *
     * <code>repeated uint32 cards = 1;</code>
     *
     * @param value The cards to add.
     */
    private void addCards(int value) {
        ensureCardsIsMutable();
        cards_.addInt(value);
    }

    /**
     * <pre>
     * Serializable Trick
     * </pre>
     *
     * <code>repeated uint32 cards = 1;</code>
     *
     * @param values The cards to add.
     */
    private void addAllCards(
            Iterable<? extends Integer> values) {
        ensureCardsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, cards_);
    }

    /**
     * <pre>
     * Serializable Trick
     * </pre>
     *
     * <code>repeated uint32 cards = 1;</code>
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

    public static final int STARTER_FIELD_NUMBER = 2;
    private int starter_;

    /**
     * <code>uint32 starter = 2;</code>
     *
     * @return The starter.
     */
    @Override
    public int getStarter() {
        return starter_;
    }

    /**
     * <code>uint32 starter = 2;</code>
     *
     * @param value The starter to set.
     */
    private void setStarter(int value) {

        starter_ = value;
    }

    /**
     * <code>uint32 starter = 2;</code>
     */
    private void clearStarter() {

        starter_ = 0;
    }

    public static final int WINNER_FIELD_NUMBER = 3;
    private int winner_;

    /**
     * <code>uint32 winner = 3;</code>
     *
     * @return The winner.
     */
    @Override
    public int getWinner() {
        return winner_;
    }

    /**
     * <code>uint32 winner = 3;</code>
     *
     * @param value The winner to set.
     */
    private void setWinner(int value) {

        winner_ = value;
    }

    /**
     * <code>uint32 winner = 3;</code>
     */
    private void clearWinner() {

        winner_ = 0;
    }

    public static SpTrick parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpTrick parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpTrick parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpTrick parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpTrick parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpTrick parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpTrick parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpTrick parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpTrick parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SpTrick parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpTrick parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpTrick parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SpTrick prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SpTrick}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SpTrick, Builder> implements
            SpTrickOrBuilder {
        // Construct using SpTrick.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Serializable Trick
         * </pre>
         *
         * <code>repeated uint32 cards = 1;</code>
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
         * <pre>
         * Serializable Trick
         * </pre>
         *
         * <code>repeated uint32 cards = 1;</code>
         *
         * @return The count of cards.
         */
        @Override
        public int getCardsCount() {
            return instance.getCardsCount();
        }

        /**
         * <pre>
         * Serializable Trick
         * </pre>
         *
         * <code>repeated uint32 cards = 1;</code>
         *
         * @param index The index of the element to return.
         * @return The cards at the given index.
         */
        @Override
        public int getCards(int index) {
            return instance.getCards(index);
        }

        /**
         * <pre>
         * Serializable Trick
         * </pre>
         *
         * <code>repeated uint32 cards = 1;</code>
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
         * <pre>
         * Serializable Trick
         * </pre>
         *
         * <code>repeated uint32 cards = 1;</code>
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
         * <pre>
         * Serializable Trick
         * </pre>
         *
         * <code>repeated uint32 cards = 1;</code>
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
         * <pre>
         * Serializable Trick
         * </pre>
         *
         * <code>repeated uint32 cards = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCards() {
            copyOnWrite();
            instance.clearCards();
            return this;
        }

        /**
         * <code>uint32 starter = 2;</code>
         *
         * @return The starter.
         */
        @Override
        public int getStarter() {
            return instance.getStarter();
        }

        /**
         * <code>uint32 starter = 2;</code>
         *
         * @param value The starter to set.
         * @return This builder for chaining.
         */
        public Builder setStarter(int value) {
            copyOnWrite();
            instance.setStarter(value);
            return this;
        }

        /**
         * <code>uint32 starter = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStarter() {
            copyOnWrite();
            instance.clearStarter();
            return this;
        }

        /**
         * <code>uint32 winner = 3;</code>
         *
         * @return The winner.
         */
        @Override
        public int getWinner() {
            return instance.getWinner();
        }

        /**
         * <code>uint32 winner = 3;</code>
         *
         * @param value The winner to set.
         * @return This builder for chaining.
         */
        public Builder setWinner(int value) {
            copyOnWrite();
            instance.setWinner(value);
            return this;
        }

        /**
         * <code>uint32 winner = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearWinner() {
            copyOnWrite();
            instance.clearWinner();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SpTrick();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "cards_",
                        "starter_",
                        "winner_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000" +
                                "\u0001+\u0002\u000b\u0003\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SpTrick> parser = PARSER;
                if (parser == null) {
                    synchronized (SpTrick.class) {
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


    private static final SpTrick DEFAULT_INSTANCE = new SpTrick();

    static {
        GeneratedMessageLite.registerDefaultInstance(SpTrick.class, DEFAULT_INSTANCE);
    }

    /**
     * @return the defaultInstance
     */
    public static SpTrick getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SpTrick> PARSER;

    public static Parser<SpTrick> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
