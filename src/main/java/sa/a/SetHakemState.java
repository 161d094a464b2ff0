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

public final class SetHakemState extends
        GeneratedMessageLite<sa.a.SetHakemState, sa.a.SetHakemState.Builder> implements
        SetHakemStateOrBuilder {


    private SetHakemState() {
        tableCards_ = emptyIntList();
    }

    public static final int TURN_FIELD_NUMBER = 2;
    private int turn_;
    /**
     * @return The turn.
     */
    @Override
    public int getTurn() {
        return turn_;
    }
    /**
     * @param value The turn to set.
     */
    private void setTurn(int value) {

        turn_ = value;
    }
    private void clearTurn() {

        turn_ = 0;
    }

    public static final int CARD_FIELD_NUMBER = 3;
    private int card_;
    /**
     * @return The card.
     */
    @Override
    public int getCard() {
        return card_;
    }
    /**
     * @param value The card to set.
     */
    private void setCard(int value) {

        card_ = value;
    }
    private void clearCard() {

        card_ = 0;
    }

    public static final int TABLE_CARDS_FIELD_NUMBER = 4;
    private Internal.IntList tableCards_;
    /**
     * @return A list containing the tableCards.
     */
    @Override
    public List<Integer> getTableCardsList() {
        return tableCards_;
    }
    /**
     * @return The count of tableCards.
     */
    @Override
    public int getTableCardsCount() {
        return tableCards_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The tableCards at the given index.
     */
    @Override
    public int getTableCards(int index) {
        return tableCards_.getInt(index);
    }
    private int tableCardsMemoizedSerializedSize = -1;
    /**
     * @param index The index to set the value at.
     * @param value The tableCards to set.
     */
    private void setTableCards(
            int index, int value) {
        ensureTableCardsIsMutable();
        tableCards_.setInt(index, value);
    }
    /**
     * @param value The tableCards to add.
     */
    private void addTableCards(int value) {
        ensureTableCardsIsMutable();
        tableCards_.addInt(value);
    }
    /**
     * @param values The tableCards to add.
     */
    private void addAllTableCards(
            Iterable<? extends Integer> values) {
        ensureTableCardsIsMutable();
        AbstractMessageLite.addAll(
                values, tableCards_);
    }
    private void clearTableCards() {
        tableCards_ = emptyIntList();
    }
    private void ensureTableCardsIsMutable() {
        Internal.IntList tmp = tableCards_;
        if (!tmp.isModifiable()) {
            tableCards_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int CARD_INDEX_FIELD_NUMBER = 5;
    private int cardIndex_;
    /**
     * @return The cardIndex.
     */
    @Override
    public int getCardIndex() {
        return cardIndex_;
    }
    /**
     * @param value The cardIndex to set.
     */
    private void setCardIndex(int value) {

        cardIndex_ = value;
    }
    private void clearCardIndex() {

        cardIndex_ = 0;
    }

    public static sa.a.SetHakemState parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static sa.a.SetHakemState parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static sa.a.SetHakemState parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static sa.a.SetHakemState parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static sa.a.SetHakemState parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static sa.a.SetHakemState parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static sa.a.SetHakemState parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static sa.a.SetHakemState parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static sa.a.SetHakemState parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static sa.a.SetHakemState parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static sa.a.SetHakemState parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static sa.a.SetHakemState parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(sa.a.SetHakemState prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    sa.a.SetHakemState, Builder> implements
            sa.a.SetHakemStateOrBuilder {
        // Construct using sa.a.SetHakemState.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The turn.
         */
        @Override
        public int getTurn() {
            return instance.getTurn();
        }
        /**
         * @param value The turn to set.
         * @return This builder for chaining.
         */
        public Builder setTurn(int value) {
            copyOnWrite();
            instance.setTurn(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearTurn() {
            copyOnWrite();
            instance.clearTurn();
            return this;
        }

        /**
         * @return The card.
         */
        @Override
        public int getCard() {
            return instance.getCard();
        }
        /**
         * @param value The card to set.
         * @return This builder for chaining.
         */
        public Builder setCard(int value) {
            copyOnWrite();
            instance.setCard(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearCard() {
            copyOnWrite();
            instance.clearCard();
            return this;
        }

        /**
         * @return A list containing the tableCards.
         */
        @Override
        public List<Integer> getTableCardsList() {
            return Collections.unmodifiableList(
                    instance.getTableCardsList());
        }
        /**
         * @return The count of tableCards.
         */
        @Override
        public int getTableCardsCount() {
            return instance.getTableCardsCount();
        }
        /**
         * @param index The index of the element to return.
         * @return The tableCards at the given index.
         */
        @Override
        public int getTableCards(int index) {
            return instance.getTableCards(index);
        }
        /**
         * @param index The index to set the value at.
         * @param value The tableCards to set.
         * @return This builder for chaining.
         */
        public Builder setTableCards(
                int index, int value) {
            copyOnWrite();
            instance.setTableCards(index, value);
            return this;
        }
        /**
         * @param value The tableCards to add.
         * @return This builder for chaining.
         */
        public Builder addTableCards(int value) {
            copyOnWrite();
            instance.addTableCards(value);
            return this;
        }
        /**
         * @param values The tableCards to add.
         * @return This builder for chaining.
         */
        public Builder addAllTableCards(
                Iterable<? extends Integer> values) {
            copyOnWrite();
            instance.addAllTableCards(values);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearTableCards() {
            copyOnWrite();
            instance.clearTableCards();
            return this;
        }

        /**
         * @return The cardIndex.
         */
        @Override
        public int getCardIndex() {
            return instance.getCardIndex();
        }
        /**
         * @param value The cardIndex to set.
         * @return This builder for chaining.
         */
        public Builder setCardIndex(int value) {
            copyOnWrite();
            instance.setCardIndex(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearCardIndex() {
            copyOnWrite();
            instance.clearCardIndex();
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SetHakemState();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "turn_",
                        "card_",
                        "tableCards_",
                        "cardIndex_",
                };
                // Encoded field layout read by the protobuf lite runtime
                String info =
                        "\u0000\u0004\u0000\u0000\u0002\u0005\u0004\u0000\u0001\u0000" +
                                "\u0002\u000b\u0003\u000b\u0004+\u0005\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<sa.a.SetHakemState> parser = PARSER;
                if (parser == null) {
                    synchronized (sa.a.SetHakemState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final sa.a.SetHakemState DEFAULT_INSTANCE;
    static {
        SetHakemState defaultInstance = new SetHakemState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SetHakemState.class, defaultInstance);
    }

    public static sa.a.SetHakemState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SetHakemState> PARSER;

    public static Parser<SetHakemState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
