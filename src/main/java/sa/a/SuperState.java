package sa.a;

import com.google.protobuf.AbstractMessageLite;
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

public final class SuperState extends GeneratedMessageLite<SuperState, SuperState.Builder>
    implements SuperStateOrBuilder {
    private static final SuperState DEFAULT_INSTANCE = new SuperState();
    private static volatile Parser PARSER;

    private int bitField0_;
    private StateData data_;

    private boolean private_;
    public static final int PLAYERS_FIELD_NUMBER = 3;
    private Internal.ProtobufList players_ = GeneratedMessageLite.emptyProtobufList();

    public static final int PLAYER_CARDS_FIELD_NUMBER = 4;
    private Internal.ProtobufList playerCards_ = GeneratedMessageLite.emptyProtobufList();

    public static final int CARDS_FIELD_NUMBER = 5;

    private Internal.IntList cards_ = GeneratedMessageLite.emptyIntList();

    private int cardsMemoizedSerializedSize = -1;
    public static final int TURN_FIELD_NUMBER = 6;
    private int turn_;

    public static final int CARD_INDEX_FIELD_NUMBER = 7;
    private int cardIndex_;

    public static final int TRICKS_PLAYED_FIELD_NUMBER = 8;
    private Internal.ProtobufList tricksPlayed_ = GeneratedMessageLite.emptyProtobufList();

    public static final int ROUNDS_FIELD_NUMBER = 9;
    private Internal.ProtobufList rounds_ = GeneratedMessageLite.emptyProtobufList();

    public static final int DATA_FIELD_NUMBER = 1;
    public static final int PRIVATE_FIELD_NUMBER = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(SuperState.class, DEFAULT_INSTANCE);
    }

    private SuperState() {}

    private void addPlayerCards(int index, CardDeck value) {
        value.getClass();
        ensurePlayerCardsIsMutable();
        playerCards_.add(index, value);
    }

    private void addPlayers(int index, SuperPlayer value) {
        value.getClass();
        ensurePlayersIsMutable();
        players_.add(index, value);
    }

    private void addRounds(int index, Round value) {
        value.getClass();
        ensureRoundsIsMutable();
        rounds_.add(index, value);
    }

    private void addTricksPlayed(int index, Trick value) {
        value.getClass();
        ensureTricksPlayedIsMutable();
        tricksPlayed_.add(index, value);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SuperState parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SuperState parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addPlayerCards(CardDeck value) {
        value.getClass();
        ensurePlayerCardsIsMutable();
        playerCards_.add(value);
    }

    private void addPlayers(SuperPlayer value) {
        value.getClass();
        ensurePlayersIsMutable();
        players_.add(value);
    }

    private void addRounds(Round value) {
        value.getClass();
        ensureRoundsIsMutable();
        rounds_.add(value);
    }

    private void addTricksPlayed(Trick value) {
        value.getClass();
        ensureTricksPlayedIsMutable();
        tricksPlayed_.add(value);
    }

    public static Builder newBuilder(SuperState prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SuperState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuperState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SuperState parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SuperState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuperState parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SuperState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuperState parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static SuperState parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static SuperState parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static SuperState parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    private void addAllCards(Iterable<? extends Integer> values) {
        ensureCardsIsMutable();
        AbstractMessageLite.addAll(values, this.cards_);
    }

    private void addAllPlayerCards(Iterable<? extends CardDeck> values) {
        ensurePlayerCardsIsMutable();
        AbstractMessageLite.addAll(values, this.playerCards_);
    }

    private void addAllPlayers(Iterable<? extends SuperPlayer> values) {
        ensurePlayersIsMutable();
        AbstractMessageLite.addAll(values, this.players_);
    }

    private void addAllRounds(Iterable<? extends Round> values) {
        ensureRoundsIsMutable();
        AbstractMessageLite.addAll(values, this.rounds_);
    }

    private void addAllTricksPlayed(Iterable<? extends Trick> values) {
        ensureTricksPlayedIsMutable();
        AbstractMessageLite.addAll(values, this.tricksPlayed_);
    }

    private void addCards(int value) {
        ensureCardsIsMutable();
        this.cards_.addInt(value);
    }

    private void clearCardIndex() {
        this.cardIndex_ = 0;
    }

    private void clearCards() {
        this.cards_ = emptyIntList();
    }

    private void clearData() {
        this.data_ = null;
        this.bitField0_ &= 0xFFFFFFFE;
    }

    private void clearPlayerCards() {
        this.playerCards_ = emptyProtobufList();
    }

    private void clearPlayers() {
        this.players_ = emptyProtobufList();
    }

    private void clearPrivate() {
        this.private_ = false;
    }

    private void clearRounds() {
        this.rounds_ = emptyProtobufList();
    }

    private void clearTricksPlayed() {
        this.tricksPlayed_ = emptyProtobufList();
    }

    private void clearTurn() {
        this.turn_ = 0;
    }

    private void ensureCardsIsMutable() {
        Internal.IntList tmp = this.cards_;
        if (!tmp.isModifiable())
            this.cards_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    private void ensurePlayerCardsIsMutable() {
        Internal.ProtobufList tmp = this.playerCards_;
        if (!tmp.isModifiable())
            this.playerCards_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    private void ensurePlayersIsMutable() {
        Internal.ProtobufList tmp = this.players_;
        if (!tmp.isModifiable())
            this.players_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    private void ensureRoundsIsMutable() {
        Internal.ProtobufList tmp = this.rounds_;
        if (!tmp.isModifiable())
            this.rounds_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    private void ensureTricksPlayedIsMutable() {
        Internal.ProtobufList tmp = this.tricksPlayed_;
        if (!tmp.isModifiable())
            this.tricksPlayed_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    public static SuperState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeData(StateData value) {
        value.getClass();
        StateData tmp = this.data_;
        if ((tmp != null) && (tmp != StateData.getDefaultInstance())) {
            this.data_ = ((StateData) ((StateData.Builder) StateData.newBuilder(this.data_).mergeFrom(value)).buildPartial());
        } else {
            this.data_ = value;
        }
        this.bitField0_ |= 1;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removePlayerCards(int index) {
        ensurePlayerCardsIsMutable();
        this.playerCards_.remove(index);
    }

    private void removePlayers(int index) {
        ensurePlayersIsMutable();
        this.players_.remove(index);
    }

    private void removeRounds(int index) {
        ensureRoundsIsMutable();
        this.rounds_.remove(index);
    }

    private void removeTricksPlayed(int index) {
        ensureTricksPlayedIsMutable();
        this.tricksPlayed_.remove(index);
    }

    private void setCardIndex(int value) {
        this.cardIndex_ = value;
    }

    private void setCards(int index, int value) {
        ensureCardsIsMutable();
        this.cards_.setInt(index, value);
    }

    private void setData(StateData value) {
        value.getClass();
        this.data_ = value;
        this.bitField0_ |= 1;
    }

    private void setPlayerCards(int index, CardDeck value) {
        value.getClass();
        ensurePlayerCardsIsMutable();
        this.playerCards_.set(index, value);
    }

    private void setPlayers(int index, SuperPlayer value) {
        value.getClass();
        ensurePlayersIsMutable();
        this.players_.set(index, value);
    }

    private void setPrivate(boolean value) {
        this.private_ = value;
    }

    private void setRounds(int index, Round value) {
        value.getClass();
        ensureRoundsIsMutable();
        this.rounds_.set(index, value);
    }

    private void setTricksPlayed(int index, Trick value) {
        value.getClass();
        ensureTricksPlayedIsMutable();
        this.tricksPlayed_.set(index, value);
    }

    private void setTurn(int value) {
        this.turn_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SuperState();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {
                        "bitField0_",
                        "data_",
                        "private_",
                        "players_",
                        SuperPlayer.class,
                        "playerCards_",
                        CardDeck.class,
                        "cards_",
                        "turn_",
                        "cardIndex_",
                        "tricksPlayed_",
                        Trick.class,
                        "rounds_",
                        Round.class
                };

                String str = "\0\t\0\u0001\u0001\t\t\0\u0005\0\u0001\u1009\0\u0002\u0007\u0003\u001b\u0004\u001b\u0005+\u0006\u000b\u0007\u000b\b\u001b\t\u001b";

                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, str, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser tmp = PARSER;
                if (tmp == null) {
                    synchronized (SuperState.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public int getCardIndex() {
        return this.cardIndex_;
    }

    @Override
    public int getCards(int index) {
        return this.cards_.getInt(index);
    }

    @Override
    public int getCardsCount() {
        return this.cards_.size();
    }

    @Override
    public List<Integer> getCardsList() {
        return this.cards_;
    }

    @Override
    public StateData getData() {
        StateData tmp = this.data_;
        return tmp == null ? StateData.getDefaultInstance() : tmp;
    }

    @Override
    public CardDeck getPlayerCards(int index) {
        return (CardDeck) this.playerCards_.get(index);
    }

    @Override
    public int getPlayerCardsCount() {
        return this.playerCards_.size();
    }

    @Override
    public List<CardDeck> getPlayerCardsList() {
        return this.playerCards_;
    }

    public CardDeckOrBuilder getPlayerCardsOrBuilder(int index) {
        return (CardDeckOrBuilder) this.playerCards_.get(index);
    }

    public List<? extends CardDeckOrBuilder> getPlayerCardsOrBuilderList() {
        return this.playerCards_;
    }

    @Override
    public SuperPlayer getPlayers(int index) {
        return (SuperPlayer) this.players_.get(index);
    }

    @Override
    public int getPlayersCount() {
        return this.players_.size();
    }

    @Override
    public List<SuperPlayer> getPlayersList() {
        return this.players_;
    }

    public SuperPlayerOrBuilder getPlayersOrBuilder(int index) {
        return (SuperPlayerOrBuilder) this.players_.get(index);
    }

    public List<? extends SuperPlayerOrBuilder> getPlayersOrBuilderList() {
        return this.players_;
    }

    @Override
    public boolean getPrivate() {
        return this.private_;
    }

    @Override
    public Round getRounds(int index) {
        return (Round) this.rounds_.get(index);
    }

    @Override
    public int getRoundsCount() {
        return this.rounds_.size();
    }

    @Override
    public List<Round> getRoundsList() {
        return this.rounds_;
    }

    public RoundOrBuilder getRoundsOrBuilder(int index) {
        return (RoundOrBuilder) this.rounds_.get(index);
    }

    public List<? extends RoundOrBuilder> getRoundsOrBuilderList() {
        return this.rounds_;
    }

    @Override
    public Trick getTricksPlayed(int index) {
        return (Trick) this.tricksPlayed_.get(index);
    }

    @Override
    public int getTricksPlayedCount() {
        return this.tricksPlayed_.size();
    }

    @Override
    public List<Trick> getTricksPlayedList() {
        return this.tricksPlayed_;
    }

    public TrickOrBuilder getTricksPlayedOrBuilder(int index) {
        return (TrickOrBuilder) this.tricksPlayed_.get(index);
    }

    public List<? extends TrickOrBuilder> getTricksPlayedOrBuilderList() {
        return this.tricksPlayed_;
    }

    @Override
    public int getTurn() {
        return this.turn_;
    }

    @Override
    public boolean hasData() {
        return (this.bitField0_ & 0x1) != 0;
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<SuperState, Builder>
            implements SuperStateOrBuilder {

        public Builder addPlayerCards(int index, CardDeck.Builder builderForValue) {
            copyOnWrite();
            ((SuperState) this.instance).addPlayerCards(index, (CardDeck) builderForValue.build());
            return this;
        }

        public Builder addPlayers(int index, SuperPlayer.Builder builderForValue) {
            copyOnWrite();
            ((SuperState) this.instance).addPlayers(index, (SuperPlayer) builderForValue.build());
            return this;
        }

        public Builder addRounds(int index, Round.Builder builderForValue) {
            copyOnWrite();
            ((SuperState) this.instance).addRounds(index, (Round) builderForValue.build());
            return this;
        }

        public Builder addTricksPlayed(int index, Trick.Builder builderForValue) {
            copyOnWrite();
            ((SuperState) this.instance).addTricksPlayed(index, (Trick) builderForValue.build());
            return this;
        }

        public Builder setData(StateData.Builder builderForValue) {
            copyOnWrite();
            ((SuperState) this.instance).setData((StateData) builderForValue.build());
            return this;
        }

        public Builder setPlayerCards(int index, CardDeck.Builder builderForValue) {
            copyOnWrite();
            ((SuperState) this.instance).setPlayerCards(index, (CardDeck) builderForValue.build());
            return this;
        }

        public Builder setPlayers(int index, SuperPlayer.Builder builderForValue) {
            copyOnWrite();
            ((SuperState) this.instance).setPlayers(index, (SuperPlayer) builderForValue.build());
            return this;
        }

        public Builder setRounds(int index, Round.Builder builderForValue) {
            copyOnWrite();
            ((SuperState) this.instance).setRounds(index, (Round) builderForValue.build());
            return this;
        }

        public Builder setTricksPlayed(int index, Trick.Builder builderForValue) {
            copyOnWrite();
            ((SuperState) this.instance).setTricksPlayed(index, (Trick) builderForValue.build());
            return this;
        }

        public Builder addPlayerCards(int index, CardDeck value) {
            copyOnWrite();
            ((SuperState) this.instance).addPlayerCards(index, value);
            return this;
        }

        public Builder addPlayers(int index, SuperPlayer value) {
            copyOnWrite();
            ((SuperState) this.instance).addPlayers(index, value);
            return this;
        }

        public Builder addRounds(int index, Round value) {
            copyOnWrite();
            ((SuperState) this.instance).addRounds(index, value);
            return this;
        }

        public Builder addTricksPlayed(int index, Trick value) {
            copyOnWrite();
            ((SuperState) this.instance).addTricksPlayed(index, value);
            return this;
        }

        public Builder setData(StateData value) {
            copyOnWrite();
            ((SuperState) this.instance).setData(value);
            return this;
        }

        public Builder setPlayerCards(int index, CardDeck value) {
            copyOnWrite();
            ((SuperState) this.instance).setPlayerCards(index, value);
            return this;
        }

        public Builder setPlayers(int index, SuperPlayer value) {
            copyOnWrite();
            ((SuperState) this.instance).setPlayers(index, value);
            return this;
        }

        public Builder setRounds(int index, Round value) {
            copyOnWrite();
            ((SuperState) this.instance).setRounds(index, value);
            return this;
        }

        public Builder setTricksPlayed(int index, Trick value) {
            copyOnWrite();
            ((SuperState) this.instance).setTricksPlayed(index, value);
            return this;
        }

        public Builder addPlayerCards(CardDeck.Builder builderForValue) {
            copyOnWrite();
            ((SuperState) this.instance).addPlayerCards((CardDeck) builderForValue.build());
            return this;
        }

        public Builder addPlayers(SuperPlayer.Builder builderForValue) {
            copyOnWrite();
            ((SuperState) this.instance).addPlayers((SuperPlayer) builderForValue.build());
            return this;
        }

        public Builder addRounds(Round.Builder builderForValue) {
            copyOnWrite();
            ((SuperState) this.instance).addRounds((Round) builderForValue.build());
            return this;
        }

        public Builder addTricksPlayed(Trick.Builder builderForValue) {
            copyOnWrite();
            ((SuperState) this.instance).addTricksPlayed((Trick) builderForValue.build());
            return this;
        }

        public Builder addPlayerCards(CardDeck value) {
            copyOnWrite();
            ((SuperState) this.instance).addPlayerCards(value);
            return this;
        }

        public Builder addPlayers(SuperPlayer value) {
            copyOnWrite();
            ((SuperState) this.instance).addPlayers(value);
            return this;
        }

        public Builder addRounds(Round value) {
            copyOnWrite();
            ((SuperState) this.instance).addRounds(value);
            return this;
        }

        public Builder addTricksPlayed(Trick value) {
            copyOnWrite();
            ((SuperState) this.instance).addTricksPlayed(value);
            return this;
        }

        public Builder addAllCards(Iterable<? extends Integer> values) {
            copyOnWrite();
            ((SuperState) this.instance).addAllCards(values);
            return this;
        }

        public Builder addAllPlayerCards(Iterable<? extends CardDeck> values) {
            copyOnWrite();
            ((SuperState) this.instance).addAllPlayerCards(values);
            return this;
        }

        public Builder addAllPlayers(Iterable<? extends SuperPlayer> values) {
            copyOnWrite();
            ((SuperState) this.instance).addAllPlayers(values);
            return this;
        }

        public Builder addAllRounds(Iterable<? extends Round> values) {
            copyOnWrite();
            ((SuperState) this.instance).addAllRounds(values);
            return this;
        }

        public Builder addAllTricksPlayed(Iterable<? extends Trick> values) {
            copyOnWrite();
            ((SuperState) this.instance).addAllTricksPlayed(values);
            return this;
        }

        public Builder addCards(int value) {
            copyOnWrite();
            ((SuperState) this.instance).addCards(value);
            return this;
        }

        public Builder clearCardIndex() {
            copyOnWrite();
            ((SuperState) this.instance).clearCardIndex();
            return this;
        }

        public Builder clearCards() {
            copyOnWrite();
            ((SuperState) this.instance).clearCards();
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((SuperState) this.instance).clearData();
            return this;
        }

        public Builder clearPlayerCards() {
            copyOnWrite();
            ((SuperState) this.instance).clearPlayerCards();
            return this;
        }

        public Builder clearPlayers() {
            copyOnWrite();
            ((SuperState) this.instance).clearPlayers();
            return this;
        }

        public Builder clearPrivate() {
            copyOnWrite();
            ((SuperState) this.instance).clearPrivate();
            return this;
        }

        public Builder clearRounds() {
            copyOnWrite();
            ((SuperState) this.instance).clearRounds();
            return this;
        }

        public Builder clearTricksPlayed() {
            copyOnWrite();
            ((SuperState) this.instance).clearTricksPlayed();
            return this;
        }

        public Builder clearTurn() {
            copyOnWrite();
            ((SuperState) this.instance).clearTurn();
            return this;
        }

        @Override
        public int getCardIndex() {
            return ((SuperState) this.instance).getCardIndex();
        }

        @Override
        public int getCards(int index) {
            return ((SuperState) this.instance).getCards(index);
        }

        @Override
        public int getCardsCount() {
            return ((SuperState) this.instance).getCardsCount();
        }

        @Override
        public List<Integer> getCardsList() {
            return Collections.unmodifiableList(((SuperState) this.instance).getCardsList());
        }

        @Override
        public StateData getData() {
            return ((SuperState) this.instance).getData();
        }

        @Override
        public CardDeck getPlayerCards(int index) {
            return ((SuperState) this.instance).getPlayerCards(index);
        }

        @Override
        public int getPlayerCardsCount() {
            return ((SuperState) this.instance).getPlayerCardsCount();
        }

        @Override
        public List<CardDeck> getPlayerCardsList() {
            return Collections.unmodifiableList(((SuperState) this.instance).getPlayerCardsList());
        }

        @Override
        public SuperPlayer getPlayers(int index) {
            return ((SuperState) this.instance).getPlayers(index);
        }

        @Override
        public int getPlayersCount() {
            return ((SuperState) this.instance).getPlayersCount();
        }

        @Override
        public List<SuperPlayer> getPlayersList() {
            return Collections.unmodifiableList(((SuperState) this.instance).getPlayersList());
        }

        @Override
        public boolean getPrivate() {
            return ((SuperState) this.instance).getPrivate();
        }

        @Override
        public Round getRounds(int index) {
            return ((SuperState) this.instance).getRounds(index);
        }

        @Override
        public int getRoundsCount() {
            return ((SuperState) this.instance).getRoundsCount();
        }

        @Override
        public List<Round> getRoundsList() {
            return Collections.unmodifiableList(((SuperState) this.instance).getRoundsList());
        }

        @Override
        public Trick getTricksPlayed(int index) {
            return ((SuperState) this.instance).getTricksPlayed(index);
        }

        @Override
        public int getTricksPlayedCount() {
            return ((SuperState) this.instance).getTricksPlayedCount();
        }

        @Override
        public List<Trick> getTricksPlayedList() {
            return Collections.unmodifiableList(((SuperState) this.instance).getTricksPlayedList());
        }

        @Override
        public int getTurn() {
            return ((SuperState) this.instance).getTurn();
        }

        @Override
        public boolean hasData() {
            return ((SuperState) this.instance).hasData();
        }

        public Builder mergeData(StateData value) {
            copyOnWrite();
            ((SuperState) this.instance).mergeData(value);
            return this;
        }

        public Builder removePlayerCards(int index) {
            copyOnWrite();
            ((SuperState) this.instance).removePlayerCards(index);
            return this;
        }

        public Builder removePlayers(int index) {
            copyOnWrite();
            ((SuperState) this.instance).removePlayers(index);
            return this;
        }

        public Builder removeRounds(int index) {
            copyOnWrite();
            ((SuperState) this.instance).removeRounds(index);
            return this;
        }

        public Builder removeTricksPlayed(int index) {
            copyOnWrite();
            ((SuperState) this.instance).removeTricksPlayed(index);
            return this;
        }

        public Builder setCardIndex(int value) {
            copyOnWrite();
            ((SuperState) this.instance).setCardIndex(value);
            return this;
        }

        public Builder setCards(int index, int value) {
            copyOnWrite();
            ((SuperState) this.instance).setCards(index, value);
            return this;
        }

        public Builder setPrivate(boolean value) {
            copyOnWrite();
            ((SuperState) this.instance).setPrivate(value);
            return this;
        }

        public Builder setTurn(int value) {
            copyOnWrite();
            ((SuperState) this.instance).setTurn(value);
            return this;
        }

        private Builder() {
            super(SuperState.DEFAULT_INSTANCE);
        }
    }
}
