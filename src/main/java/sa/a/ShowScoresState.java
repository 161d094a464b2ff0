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
import java.util.Collections;
import java.util.List;

public final class ShowScoresState extends
        GeneratedMessageLite<ShowScoresState, ShowScoresState.Builder> implements  ShowScoresStateOrBuilder{
    private ShowScoresState(){
        rounds_ =  emptyProtobufList();
        tricks_ =  emptyProtobufList();
        playerCards_ = emptyProtobufList();
        playersContinue_ = emptyBooleanList();
    }

    public static final int ROUNDS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Round> rounds_;

    public static final int TRICKS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<Trick> tricks_;

    public static final int PLAYERS_CONTINUE_FIELD_NUMBER = 3;
    private Internal.BooleanList playersContinue_;

    public static final int PLAYER_CARDS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<CardDeck> playerCards_;


    @Override
    public java.util.List<Round> getRoundsList() {
        return rounds_;
    }
    public java.util.List<? extends RoundOrBuilder>
    getRoundsOrBuilderList() {
        return rounds_;
    }
    @Override
    public int getRoundsCount() {
        return rounds_.size();
    }
    @Override
    public Round getRounds(int index) {
        return rounds_.get(index);
    }
    public RoundOrBuilder getRoundsOrBuilder(
            int index) {
        return rounds_.get(index);
    }
    private void ensureRoundsIsMutable() {
        Internal.ProtobufList<Round> tmp = rounds_;
        if (!tmp.isModifiable()) {
            rounds_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setRounds(
            int index, Round value) {
        value.getClass();
        ensureRoundsIsMutable();
        rounds_.set(index, value);
    }
    private void addRounds(Round value) {
        value.getClass();
        ensureRoundsIsMutable();
        rounds_.add(value);
    }
    private void addRounds(
            int index, Round value) {
        value.getClass();
        ensureRoundsIsMutable();
        rounds_.add(index, value);
    }
    private void addAllRounds(
            Iterable<? extends Round> values) {
        ensureRoundsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, rounds_);
    }
    private void clearRounds() {
        rounds_ = GeneratedMessageLite.emptyProtobufList();
    }
    private void removeRounds(int index) {
        ensureRoundsIsMutable();
        rounds_.remove(index);
    }

    @Override
    public java.util.List<Trick> getTricksList() {
        return tricks_;
    }
    public java.util.List<? extends TrickOrBuilder>
    getTricksOrBuilderList() {
        return tricks_;
    }
    @Override
    public int getTricksCount() {
        return tricks_.size();
    }
    @Override
    public Trick getTricks(int index) {
        return tricks_.get(index);
    }
    public TrickOrBuilder getTricksOrBuilder(
            int index) {
        return tricks_.get(index);
    }
    private void ensureTricksIsMutable() {
        Internal.ProtobufList<Trick> tmp = tricks_;
        if (!tmp.isModifiable()) {
            tricks_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setTricks(
            int index, Trick value) {
        value.getClass();
        ensureTricksIsMutable();
        tricks_.set(index, value);
    }
    private void addTricks(Trick value) {
        value.getClass();
        ensureTricksIsMutable();
        tricks_.add(value);
    }
    private void addTricks(
            int index, Trick value) {
        value.getClass();
        ensureTricksIsMutable();
        tricks_.add(index, value);
    }
    private void addAllTricks(
            Iterable<? extends Trick> values) {
        ensureTricksIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, tricks_);
    }
    private void clearTricks() {
        tricks_ = GeneratedMessageLite.emptyProtobufList();
    }
    private void removeTricks(int index) {
        ensureTricksIsMutable();
        tricks_.remove(index);
    }

    @Override
    public List<Boolean> getPlayersContinueList() {
        return playersContinue_;
    }

    @Override
    public boolean getPlayersContinue(int index) {
        return playersContinue_.getBoolean(index);
    }

    @Override
    public int getPlayersContinueCount() {
        return playersContinue_.size();
    }

    private void setPlayersContinue(
            int index, boolean value) {
        ensurePlayersContinueIsMutable();
        playersContinue_.setBoolean(index, value);
    }

    private void addPlayersContinue(boolean value) {
        ensurePlayersContinueIsMutable();
        playersContinue_.addBoolean(value);
    }

    private void addAllPlayersContinue(
            Iterable<? extends Boolean> values) {
        ensurePlayersContinueIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, playersContinue_);
    }

    private void clearPlayersContinue() {
        playersContinue_ = GeneratedMessageLite.emptyBooleanList();
    }
    private void ensurePlayersContinueIsMutable() {
        Internal.BooleanList tmp = playersContinue_;
        if (!tmp.isModifiable()) {
            playersContinue_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }


    @Override
    public List<CardDeck> getPlayerCardsList() {
        return playerCards_;
    }

    public List<? extends CardDeckOrBuilder> getPlayerCardsOrBuilderList() {
        return playerCards_;
    }

    @Override
    public int getPlayerCardsCount() {
        return playerCards_.size();
    }

    @Override
    public CardDeck getPlayerCards(int index) {
        return playerCards_.get(index);
    }

    public CardDeckOrBuilder getPlayerCardsOrBuilder(
            int index) {
        return playerCards_.get(index);
    }

    private void ensurePlayerCardsIsMutable() {
        Internal.ProtobufList<CardDeck> tmp = playerCards_;
        if (!tmp.isModifiable()) {
            playerCards_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPlayerCards(
            int index, CardDeck value) {
        value.getClass();
        ensurePlayerCardsIsMutable();
        playerCards_.set(index, value);
    }

    private void addPlayerCards(CardDeck value) {
        value.getClass();
        ensurePlayerCardsIsMutable();
        playerCards_.add(value);
    }

    private void addPlayerCards(
            int index, CardDeck value) {
        value.getClass();
        ensurePlayerCardsIsMutable();
        playerCards_.add(index, value);
    }

    private void addAllPlayerCards(
            Iterable<? extends CardDeck> values) {
        ensurePlayerCardsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, playerCards_);
    }

    private void clearPlayerCards() {
        playerCards_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removePlayerCards(int index) {
        ensurePlayerCardsIsMutable();
        playerCards_.remove(index);
    }

    public static ShowScoresState parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ShowScoresState parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ShowScoresState parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ShowScoresState parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException{
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ShowScoresState parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ShowScoresState parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ShowScoresState parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ShowScoresState parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ShowScoresState parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ShowScoresState parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ShowScoresState parseFrom(byte[] data) throws InvalidProtocolBufferException{
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ShowScoresState parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ShowScoresState prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ShowScoresState, Builder> implements
            ShowScoresStateOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public Round getRounds(int index) {
            return ((ShowScoresState) instance).getRounds(index);
        }

        @Override
        public int getRoundsCount() {
            return ((ShowScoresState) instance).getRoundsCount();
        }

        @Override
        public List<Round> getRoundsList() {
            return Collections.unmodifiableList(((ShowScoresState) instance).getRoundsList());
        }

        @Override
        public List<Trick> getTricksList() {
            return Collections.unmodifiableList(((ShowScoresState) instance).getTricksList());
        }

        @Override
        public int getTricksCount() {
            return ((ShowScoresState) instance).getTricksCount();
        }

        @Override
        public Trick getTricks(int index) {
            return ((ShowScoresState) instance).getTricks(index);
        }

        @Override
        public List<Boolean> getPlayersContinueList() {
            return Collections.unmodifiableList(((ShowScoresState) instance).getPlayersContinueList());
        }

        @Override
        public boolean getPlayersContinue(int index) {
            return ((ShowScoresState) instance).getPlayersContinue(index);
        }

        @Override
        public int getPlayersContinueCount() {
            return ((ShowScoresState) instance).getPlayersContinueCount();
        }

        @Override
        public List<CardDeck> getPlayerCardsList() {
            return Collections.unmodifiableList(((ShowScoresState) instance).getPlayerCardsList());
        }

        @Override
        public int getPlayerCardsCount() {
            return ((ShowScoresState) instance).getPlayerCardsCount();
        }

        @Override
        public CardDeck getPlayerCards(int index) {
            return ((ShowScoresState) instance).getPlayerCards(index);
        }

        public Builder setRounds(
                int index, Round value) {
            copyOnWrite();
            instance.setRounds(index, value);
            return this;
        }
        public Builder setRounds(
                int index, Round.Builder builderForValue) {
            copyOnWrite();
            instance.setRounds(index, builderForValue.build());
            return this;
        }
        public Builder addRounds(Round value) {
            copyOnWrite();
            instance.addRounds(value);
            return this;
        }
        public Builder addRounds(
                int index, Round value) {
            copyOnWrite();
            instance.addRounds(index, value);
            return this;
        }
        public Builder addRounds(
                Round.Builder builderForValue) {
            copyOnWrite();
            instance.addRounds(builderForValue.build());
            return this;
        }
        public Builder addRounds(
                int index, Round.Builder builderForValue) {
            copyOnWrite();
            instance.addRounds(index, builderForValue.build());
            return this;
        }
        public Builder addAllRounds(
                Iterable<? extends Round> values) {
            copyOnWrite();
            instance.addAllRounds(values);
            return this;
        }
        public Builder clearRounds() {
            copyOnWrite();
            instance.clearRounds();
            return this;
        }
        public Builder removeRounds(int index) {
            copyOnWrite();
            instance.removeRounds(index);
            return this;
        }

        public Builder setTricks(
                int index, Trick value) {
            copyOnWrite();
            instance.setTricks(index, value);
            return this;
        }
        public Builder setTricks(
                int index, Trick.Builder builderForValue) {
            copyOnWrite();
            instance.setTricks(index, builderForValue.build());
            return this;
        }
        public Builder addTricks(Trick value) {
            copyOnWrite();
            instance.addTricks(value);
            return this;
        }
        public Builder addTricks(
                int index, Trick value) {
            copyOnWrite();
            instance.addTricks(index, value);
            return this;
        }
        public Builder addTricks(
                Trick.Builder builderForValue) {
            copyOnWrite();
            instance.addTricks(builderForValue.build());
            return this;
        }
        public Builder addTricks(
                int index, Trick.Builder builderForValue) {
            copyOnWrite();
            instance.addTricks(index, builderForValue.build());
            return this;
        }
        public Builder addAllTricks(
                Iterable<? extends Trick> values) {
            copyOnWrite();
            instance.addAllTricks(values);
            return this;
        }
        public Builder clearTricks() {
            copyOnWrite();
            instance.clearTricks();
            return this;
        }
        public Builder removeTricks(int index) {
            copyOnWrite();
            instance.removeTricks(index);
            return this;
        }

        public Builder setPlayersContinue(
                int index, boolean value) {
            copyOnWrite();
            instance.setPlayersContinue(index, value);
            return this;
        }
        public Builder addPlayersContinue(boolean value) {
            copyOnWrite();
            instance.addPlayersContinue(value);
            return this;
        }
        public Builder addAllPlayersContinue(
                Iterable<? extends Boolean> values) {
            copyOnWrite();
            instance.addAllPlayersContinue(values);
            return this;
        }
        public Builder clearPlayersContinue() {
            copyOnWrite();
            instance.clearPlayersContinue();
            return this;
        }

        public Builder setPlayerCards(
                int index, CardDeck value) {
            copyOnWrite();
            instance.setPlayerCards(index, value);
            return this;
        }
        public Builder setPlayerCards(
                int index, CardDeck.Builder builderForValue) {
            copyOnWrite();
            instance.setPlayerCards(index, builderForValue.build());
            return this;
        }
        public Builder addPlayerCards(CardDeck value) {
            copyOnWrite();
            instance.addPlayerCards(value);
            return this;
        }
        public Builder addPlayerCards(
                int index, CardDeck value) {
            copyOnWrite();
            instance.addPlayerCards(index, value);
            return this;
        }
        public Builder addPlayerCards(
                CardDeck.Builder builderForValue) {
            copyOnWrite();
            instance.addPlayerCards(builderForValue.build());
            return this;
        }
        public Builder addPlayerCards(
                int index, CardDeck.Builder builderForValue) {
            copyOnWrite();
            instance.addPlayerCards(index, builderForValue.build());
            return this;
        }
        public Builder addAllPlayerCards(
                Iterable<? extends CardDeck> values) {
            copyOnWrite();
            instance.addAllPlayerCards(values);
            return this;
        }
        public Builder clearPlayerCards() {
            copyOnWrite();
            instance.clearPlayerCards();
            return this;
        }
        public Builder removePlayerCards(int index) {
            copyOnWrite();
            instance.removePlayerCards(index);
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
                return new ShowScoresState();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "rounds_",
                        Round.class,
                        "tricks_",
                        Trick.class,
                        "playersContinue_",
                        "playerCards_",
                        CardDeck.class,
                };
                // Encoded field layout read by the lite runtime
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0004\u0000\u0001" +
                                "\u001b\u0002\u001b\u0003*\u0004\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ShowScoresState> parser = PARSER;
                if (parser == null) {
                    synchronized (ShowScoresState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ShowScoresState>(DEFAULT_INSTANCE);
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

    private static final ShowScoresState DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ShowScoresState();
        GeneratedMessageLite.registerDefaultInstance(ShowScoresState.class, DEFAULT_INSTANCE);
    }

    public static ShowScoresState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ShowScoresState> PARSER;

    public static Parser<ShowScoresState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private int playersContinueMemoizedSerializedSize = -1;

}
