package sa.a;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class GameState extends
        GeneratedMessageLite<GameState, GameState.Builder> implements
        GameStateOrBuilder {
    private GameState() {}

    private int bitField0_;
    public static final int TURN_FIELD_NUMBER = 1;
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

    public static final int TABLE_FIELD_NUMBER = 2;
    private Internal.IntList table_ = emptyIntList();
    /**
     * @return A list containing the table.
     */
    @Override
    public List<Integer>
    getTableList() {
        return table_;
    }
    /**
     * @return The count of table.
     */
    @Override
    public int getTableCount() {
        return table_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The table at the given index.
     */
    @Override
    public int getTable(int index) {
        return table_.getInt(index);
    }
    private int tableMemoizedSerializedSize = -1;
    /**
     * @param index The index to set the value at.
     * @param value The table to set.
     */
    private void setTable(
            int index, int value) {
        ensureTableIsMutable();
        table_.setInt(index, value);
    }
    /**
     * @param value The table to add.
     */
    private void addTable(int value) {
        ensureTableIsMutable();
        table_.addInt(value);
    }
    /**
     * @param values The table to add.
     */
    private void addAllTable(
            Iterable<? extends Integer> values) {
        ensureTableIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, table_);
    }
    private void clearTable() {
        table_ = emptyIntList();
    }
    private void ensureTableIsMutable() {
        Internal.IntList tmp = table_;
        if (!tmp.isModifiable()) {
            table_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int SCORES_FIELD_NUMBER = 3;
    private Internal.IntList scores_ = emptyIntList();
    /**
     * @return A list containing the scores.
     */
    @Override
    public List<Integer>
    getScoresList() {
        return scores_;
    }
    /**
     * @return The count of scores.
     */
    @Override
    public int getScoresCount() {
        return scores_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The scores at the given index.
     */
    @Override
    public int getScores(int index) {
        return scores_.getInt(index);
    }
    private int scoresMemoizedSerializedSize = -1;
    /**
     * @param index The index to set the value at.
     * @param value The scores to set.
     */
    private void setScores(
            int index, int value) {
        ensureScoresIsMutable();
        scores_.setInt(index, value);
    }
    /**
     * @param value The scores to add.
     */
    private void addScores(int value) {
        ensureScoresIsMutable();
        scores_.addInt(value);
    }
    /**
     * @param values The scores to add.
     */
    private void addAllScores(
            Iterable<? extends Integer> values) {
        ensureScoresIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, scores_);
    }
    private void clearScores() {
        scores_ = emptyIntList();
    }
    private void ensureScoresIsMutable() {
        Internal.IntList tmp = scores_;
        if (!tmp.isModifiable()) {
            scores_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int PLAYER_NUM_CARDS_FIELD_NUMBER = 4;
    private Internal.IntList playerNumCards_ = emptyIntList();
    /**
     * @return A list containing the playerNumCards.
     */
    @Override
    public List<Integer>
    getPlayerNumCardsList() {
        return playerNumCards_;
    }
    /**
     * @return The count of playerNumCards.
     */
    @Override
    public int getPlayerNumCardsCount() {
        return playerNumCards_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The playerNumCards at the given index.
     */
    @Override
    public int getPlayerNumCards(int index) {
        return playerNumCards_.getInt(index);
    }
    private int playerNumCardsMemoizedSerializedSize = -1;
    /**
     * @param index The index to set the value at.
     * @param value The playerNumCards to set.
     */
    private void setPlayerNumCards(
            int index, int value) {
        ensurePlayerNumCardsIsMutable();
        playerNumCards_.setInt(index, value);
    }
    /**
     * @param value The playerNumCards to add.
     */
    private void addPlayerNumCards(int value) {
        ensurePlayerNumCardsIsMutable();
        playerNumCards_.addInt(value);
    }
    /**
     * @param values The playerNumCards to add.
     */
    private void addAllPlayerNumCards(
            Iterable<? extends Integer> values) {
        ensurePlayerNumCardsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, playerNumCards_);
    }
    private void clearPlayerNumCards() {
        playerNumCards_ = emptyIntList();
    }
    private void ensurePlayerNumCardsIsMutable() {
        Internal.IntList tmp = playerNumCards_;
        if (!tmp.isModifiable()) {
            playerNumCards_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int LAST_TRICK_FIELD_NUMBER = 5;
    private Trick lastTrick_;
    @Override
    public boolean hasLastTrick() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The lastTrick.
     */
    @Override
    public Trick getLastTrick() {
        return lastTrick_ == null ? Trick.getDefaultInstance() : lastTrick_;
    }
    private void setLastTrick(Trick value) {
        value.getClass();
        lastTrick_ = value;
        bitField0_ |= 0x00000001;
    }
    private void mergeLastTrick(Trick value) {
        value.getClass();
        Trick lastTrick_ = this.lastTrick_;
        if (lastTrick_ != null &&
                lastTrick_ != Trick.getDefaultInstance()) {
            this.lastTrick_ =
                    (Trick) Trick.newBuilder(this.lastTrick_).mergeFrom(value).buildPartial();
        } else {
            this.lastTrick_ = value;
        }
        bitField0_ |= 0x00000001;
    }
    private void clearLastTrick() {  lastTrick_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static GameState parseFrom(
            InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GameState parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GameState parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GameState parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GameState parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GameState parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GameState parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GameState parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GameState parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GameState parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GameState parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GameState parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GameState prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GameState, Builder> implements GameStateOrBuilder
    {
        // Construct using sa.a.GameState.newBuilder()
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
         * @return A list containing the table.
         */
        @Override
        public List<Integer>
        getTableList() {
            return java.util.Collections.unmodifiableList(
                    instance.getTableList());
        }
        /**
         * @return The count of table.
         */
        @Override
        public int getTableCount() {
            return instance.getTableCount();
        }
        /**
         * @param index The index of the element to return.
         * @return The table at the given index.
         */
        @Override
        public int getTable(int index) {
            return instance.getTable(index);
        }
        /**
         * @param index The index to set the value at.
         * @param value The table to set.
         * @return This builder for chaining.
         */
        public Builder setTable(
                int index, int value) {
            copyOnWrite();
            instance.setTable(index, value);
            return this;
        }
        /**
         * @param value The table to add.
         * @return This builder for chaining.
         */
        public Builder addTable(int value) {
            copyOnWrite();
            instance.addTable(value);
            return this;
        }
        /**
         * @param values The table to add.
         * @return This builder for chaining.
         */
        public Builder addAllTable(
                Iterable<? extends Integer> values) {
            copyOnWrite();
            instance.addAllTable(values);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearTable() {
            copyOnWrite();
            instance.clearTable();
            return this;
        }

        /**
         * @return A list containing the scores.
         */
        @Override
        public List<Integer>
        getScoresList() {
            return java.util.Collections.unmodifiableList(
                    instance.getScoresList());
        }
        /**
         * @return The count of scores.
         */
        @Override
        public int getScoresCount() {
            return instance.getScoresCount();
        }
        /**
         * @param index The index of the element to return.
         * @return The scores at the given index.
         */
        @Override
        public int getScores(int index) {
            return instance.getScores(index);
        }
        /**
         * @param index The index to set the value at.
         * @param value The scores to set.
         * @return This builder for chaining.
         */
        public Builder setScores(
                int index, int value) {
            copyOnWrite();
            instance.setScores(index, value);
            return this;
        }
        /**
         * @param value The scores to add.
         * @return This builder for chaining.
         */
        public Builder addScores(int value) {
            copyOnWrite();
            instance.addScores(value);
            return this;
        }
        /**
         * @param values The scores to add.
         * @return This builder for chaining.
         */
        public Builder addAllScores(
                Iterable<? extends Integer> values) {
            copyOnWrite();
            instance.addAllScores(values);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearScores() {
            copyOnWrite();
            instance.clearScores();
            return this;
        }

        /**
         * @return A list containing the playerNumCards.
         */
        @Override
        public List<Integer>
        getPlayerNumCardsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getPlayerNumCardsList());
        }
        /**
         * @return The count of playerNumCards.
         */
        @Override
        public int getPlayerNumCardsCount() {
            return instance.getPlayerNumCardsCount();
        }
        /**
         * @param index The index of the element to return.
         * @return The playerNumCards at the given index.
         */
        @Override
        public int getPlayerNumCards(int index) {
            return instance.getPlayerNumCards(index);
        }
        /**
         * @param index The index to set the value at.
         * @param value The playerNumCards to set.
         * @return This builder for chaining.
         */
        public Builder setPlayerNumCards(
                int index, int value) {
            copyOnWrite();
            instance.setPlayerNumCards(index, value);
            return this;
        }
        /**
         * @param value The playerNumCards to add.
         * @return This builder for chaining.
         */
        public Builder addPlayerNumCards(int value) {
            copyOnWrite();
            instance.addPlayerNumCards(value);
            return this;
        }
        /**
         * @param values The playerNumCards to add.
         * @return This builder for chaining.
         */
        public Builder addAllPlayerNumCards(
                Iterable<? extends Integer> values) {
            copyOnWrite();
            instance.addAllPlayerNumCards(values);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearPlayerNumCards() {
            copyOnWrite();
            instance.clearPlayerNumCards();
            return this;
        }

        @Override
        public boolean hasLastTrick() {
            return instance.hasLastTrick();
        }
        /**
         * @return The lastTrick.
         */
        @Override
        public Trick getLastTrick() {
            return instance.getLastTrick();
        }
        public Builder setLastTrick(Trick value) {
            copyOnWrite();
            instance.setLastTrick(value);
            return this;
        }
        public Builder setLastTrick(
                Trick.Builder builderForValue) {
            copyOnWrite();
            instance.setLastTrick(builderForValue.build());
            return this;
        }
        public Builder mergeLastTrick(Trick value) {
            copyOnWrite();
            instance.mergeLastTrick(value);
            return this;
        }
        public Builder clearLastTrick() { copyOnWrite();
            instance.clearLastTrick();
            return this;
        }
    }
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GameState();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "turn_",
                        "table_",
                        "scores_",
                        "playerNumCards_",
                        "lastTrick_",
                };
                String info =
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0003\u0000\u0001\u000b\u0002" +
                                "+\u0003+\u0004+\u0005\u1009\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GameState> parser = PARSER;
                if (parser == null) {
                    synchronized (GameState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GameState>(DEFAULT_INSTANCE);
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


    private static final GameState DEFAULT_INSTANCE;
    static {
        GameState defaultInstance = new GameState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GameState.class, defaultInstance);
    }

    public static GameState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    private static volatile Parser<GameState> PARSER;


    public static Parser<GameState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
