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

public final class SpGame extends
        GeneratedMessageLite<SpGame, SpGame.Builder> implements
        SpGameOrBuilder {
    private static final SpGame DEFAULT_INSTANCE;
    private static volatile Parser<SpGame> PARSER;
    public static final int CARDS_FIELD_NUMBER = 1;
    public static final int HAND_NUMBER_FIELD_NUMBER = 10;
    public static final int HAKEM_FIELD_NUMBER = 3;
    public static final int HOKM_FIELD_NUMBER = 4;
    public static final int LAST_TRICK_FIELD_NUMBER = 11;
    public static final int LAST_TRICK_STARTER_FIELD_NUMBER = 13;
    public static final int LAST_TRICK_WINNER_FIELD_NUMBER = 12;
    public static final int PLAYERS_FIELD_NUMBER = 2;
    public static final int POINTS_THEM_FIELD_NUMBER = 7;
    public static final int POINTS_US_FIELD_NUMBER = 6;
    public static final int PTH_FIELD_NUMBER = 9;
    public static final int PUS_FIELD_NUMBER = 8;
    public static final int STATE_FIELD_NUMBER = 14;
    public static final int TRICKS_FIELD_NUMBER = 15;
    public static final int TURN_FIELD_NUMBER = 5;

    private int cardsMemoizedSerializedSize;
    private int lastTrickMemoizedSerializedSize;
    private int hakem_;
    private int handNumber_;
    private int hokm_;
    private int lastTrickStarter_;
    private int lastTrickWinner_;
    private int pointsThem_;
    private int pointsUs_;
    private int pth_;
    private int pus_;
    private int state_;
    private int turn_;
    private Internal.IntList cards_;
    private Internal.IntList lastTrick_;
    private Internal.ProtobufList<SpPlayer> players_;
    private Internal.ProtobufList<SpTrick> tricks_;

    private SpGame() {
        cardsMemoizedSerializedSize = -1;
        lastTrickMemoizedSerializedSize = -1;
        cards_ = emptyIntList();
        players_ = emptyProtobufList();
        lastTrick_ = emptyIntList();
        tricks_ = emptyProtobufList();
    }

    private void addPlayers(final int index, final SpPlayer value) {
        value.getClass();
        ensurePlayersIsMutable();
        players_.add(index, value);
    }

    private void addTricks(final int index, final SpTrick value) {
        value.getClass();
        ensureTricksIsMutable();
        tricks_.add(index, value);
    }

    public static SpGame parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(final SpGame prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SpGame parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpGame parseDelimitedFrom(final InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SpGame parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SpGame parseFrom(final ByteString inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SpGame parseFrom(final ByteString inputStream, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SpGame parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpGame parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpGame parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpGame parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpGame parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpGame parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpGame getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SpGame> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void addPlayers(final SpPlayer value) {
        value.getClass();
        ensurePlayersIsMutable();
        players_.add(value);
    }

    private void addTricks(final SpTrick value) {
        value.getClass();
        ensureTricksIsMutable();
        tricks_.add(value);
    }

    private void addAllCards(final Iterable<? extends Integer> values) {
        ensureCardsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, cards_);
    }

    private void addAllLastTrick(final Iterable<? extends Integer> values) {
        ensureLastTrickIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, lastTrick_);
    }

    private void addAllPlayers(final Iterable<? extends SpPlayer> values) {
        ensurePlayersIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, players_);
    }

    private void addAllTricks(final Iterable<? extends SpTrick> values) {
        ensureTricksIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, tricks_);
    }

    private void addCards(final int value) {
        ensureCardsIsMutable();
        cards_.addInt(value);
    }

    private void addLastTrick(final int value) {
        ensureLastTrickIsMutable();
        lastTrick_.addInt(value);
    }

    private void clearCards() {
        cards_ = emptyIntList();
    }

    private void clearHakem() {
        hakem_ = 0;
    }

    private void clearHandNumber() {
        handNumber_ = 0;
    }

    private void clearHokm() {
        hokm_ = 0;
    }

    private void clearLastTrick() {
        lastTrick_ = emptyIntList();
    }

    private void clearLastTrickStarter() {
        lastTrickStarter_ = 0;
    }

    private void clearLastTrickWinner() {
        lastTrickWinner_ = 0;
    }

    private void clearPlayers() {
        players_ = emptyProtobufList();
    }

    private void clearPointsThem() {
        pointsThem_ = 0;
    }

    private void clearPointsUs() {
        pointsUs_ = 0;
    }

    private void clearPth() {
        pth_ = 0;
    }

    private void clearPus() {
        pus_ = 0;
    }

    private void clearState() {
        state_ = 0;
    }

    private void clearTricks() {
        tricks_ = emptyProtobufList();
    }

    private void clearTurn() {
        turn_ = 0;
    }

    private void ensureCardsIsMutable() {
        if (!cards_.isModifiable()) {
            cards_ = GeneratedMessageLite.mutableCopy(cards_);
        }
    }

    private void ensureLastTrickIsMutable() {
        if (!lastTrick_.isModifiable()) {
            lastTrick_ = GeneratedMessageLite.mutableCopy(lastTrick_);
        }
    }

    private void ensurePlayersIsMutable() {
        if (!players_.isModifiable()) {
            players_ = GeneratedMessageLite.mutableCopy(players_);
        }
    }

    private void ensureTricksIsMutable() {
        if (!tricks_.isModifiable()) {
            tricks_ = GeneratedMessageLite.mutableCopy(tricks_);
        }
    }

    private void removePlayers(final int index) {
        ensurePlayersIsMutable();
        players_.remove(index);
    }

    private void removeTricks(final int index) {
        ensureTricksIsMutable();
        tricks_.remove(index);
    }

    private void setCards(final int index, final int value) {
        ensureCardsIsMutable();
        cards_.setInt(index, value);
    }

    private void setHakem(final int value) {
        hakem_ = value;
    }

    private void setHandNumber(final int value) {
        handNumber_ = value;
    }

    private void setHokm(final int value) {
        hokm_ = value;
    }

    private void setLastTrick(final int index, final int value) {
        ensureLastTrickIsMutable();
        lastTrick_.setInt(index, value);
    }

    private void setLastTrickStarter(final int value) {
        lastTrickStarter_ = value;
    }

    private void setLastTrickWinner(final int value) {
        lastTrickWinner_ = value;
    }

    private void setPlayers(final int index, final SpPlayer spPlayer) {
        spPlayer.getClass();
        ensurePlayersIsMutable();
        players_.set(index, spPlayer);
    }

    private void setPointsThem(final int value) {
        pointsThem_ = value;
    }

    private void setPointsUs(final int value) {
        pointsUs_ = value;
    }

    private void setPth(final int value) {
        pth_ = value;
    }

    private void setPus(final int value) {
        pus_ = value;
    }

    private void setState(final int value) {
        state_ = value;
    }

    private void setTricks(final int index, final SpTrick value) {
        value.getClass();
        ensureTricksIsMutable();
        tricks_.set(index, value);
    }

    private void setTurn(final int value) {
        turn_ = value;
    }

    @Override
    public int getCards(final int index) {
        return cards_.getInt(index);
    }

    @Override
    public int getCardsCount() {
        return cards_.size();
    }

    @Override
    public List<Integer> getCardsList() {
        return cards_;
    }

    @Override
    public int getHakem() {
        return hakem_;
    }

    @Override
    public int getHandNumber() {
        return handNumber_;
    }

    @Override
    public int getHokm() {
        return hokm_;
    }

    @Override
    public int getLastTrick(final int index) {
        return lastTrick_.getInt(index);
    }

    @Override
    public int getLastTrickCount() {
        return lastTrick_.size();
    }

    @Override
    public List<Integer> getLastTrickList() {
        return lastTrick_;
    }

    @Override
    public int getLastTrickStarter() {
        return lastTrickStarter_;
    }

    @Override
    public int getLastTrickWinner() {
        return lastTrickWinner_;
    }

    @Override
    public SpPlayer getPlayers(final int index) {
        return players_.get(index);
    }

    @Override
    public int getPlayersCount() {
        return players_.size();
    }

    @Override
    public List<SpPlayer> getPlayersList() {
        return players_;
    }

    public SpPlayerOrBuilder getPlayersOrBuilder(final int index) {
        return players_.get(index);
    }

    public List<? extends SpPlayerOrBuilder> getPlayersOrBuilderList() {
        return players_;
    }

    @Override
    public int getPointsThem() {
        return pointsThem_;
    }

    @Override
    public int getPointsUs() {
        return pointsUs_;
    }

    @Override
    public int getPth() {
        return pth_;
    }

    @Override
    public int getPus() {
        return pus_;
    }

    @Override
    public int getState() {
        return state_;
    }

    @Override
    public SpTrick getTricks(final int index) {
        return tricks_.get(index);
    }

    @Override
    public int getTricksCount() {
        return tricks_.size();
    }

    @Override
    public List<SpTrick> getTricksList() {
        return tricks_;
    }

    public SpTrickOrBuilder getTricksOrBuilder(final int index) {
        return tricks_.get(index);
    }

    public List<? extends SpTrickOrBuilder> getTricksOrBuilderList() {
        return tricks_;
    }

    @Override
    public int getTurn() {
        return turn_;
    }

    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0, final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SpGame();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "cards_",//
                        "players_",//
                        SpPlayer.class,//
                        "hakem_",//
                        "hokm_",//
                        "turn_",//
                        "pointsUs_",//
                        "pointsThem_",//
                        "pus_",//
                        "pth_",//
                        "handNumber_",//
                        "lastTrick_",//
                        "lastTrickWinner_",//
                        "lastTrickStarter_",//
                        "state_",//
                        "tricks_",//
                        SpTrick.class,//
                };
                String info = "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0004\u0000\u0001+\u0002\u001b\u0003" +
                        "\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b\t\u000b\n\u000b" +
                        "\u000b+\f\u000b\r\u000b\u000e\u000b\u000f\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SpGame> parser = PARSER;
                if (parser == null) {
                    synchronized (SpGame.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new SpGame();
        registerDefaultInstance(SpGame.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<SpGame, Builder> implements
            SpGameOrBuilder {
        private Builder() {
            super(SpGame.DEFAULT_INSTANCE);
        }

        public Builder addPlayers(final int index, final SpPlayer.Builder builderForValue) {
            copyOnWrite();
            ((SpGame) instance).addPlayers(index, builderForValue.build());
            return this;
        }

        public Builder addTricks(final int index, final SpTrick.Builder builderForValue) {
            copyOnWrite();
            ((SpGame) instance).addTricks(index, builderForValue.build());
            return this;
        }

        public Builder setPlayers(final int index, final SpPlayer.Builder builderForValue) {
            copyOnWrite();
            ((SpGame) instance).setPlayers(index, builderForValue.build());
            return this;
        }

        public Builder setTricks(final int index, final SpTrick.Builder builderForValue) {
            copyOnWrite();
            ((SpGame) instance).setTricks(index, builderForValue.build());
            return this;
        }

        public Builder addPlayers(final int index, final SpPlayer value) {
            copyOnWrite();
            ((SpGame) instance).addPlayers(index, value);
            return this;
        }

        public Builder addTricks(final int index, final SpTrick value) {
            copyOnWrite();
            ((SpGame) instance).addTricks(index, value);
            return this;
        }

        public Builder setPlayers(final int index, final SpPlayer value) {
            copyOnWrite();
            ((SpGame) instance).setPlayers(index, value);
            return this;
        }

        public Builder setTricks(final int index, final SpTrick value) {
            copyOnWrite();
            ((SpGame) instance).setTricks(index, value);
            return this;
        }

        public Builder addPlayers(final SpPlayer.Builder builderForValue) {
            copyOnWrite();
            ((SpGame) instance).addPlayers(builderForValue.build());
            return this;
        }

        public Builder addTricks(final SpTrick.Builder builderForValue) {
            copyOnWrite();
            ((SpGame) instance).addTricks(builderForValue.build());
            return this;
        }

        public Builder addPlayers(final SpPlayer value) {
            copyOnWrite();
            ((SpGame) instance).addPlayers(value);
            return this;
        }

        public Builder addTricks(final SpTrick value) {
            copyOnWrite();
            ((SpGame) instance).addTricks(value);
            return this;
        }

        public Builder addAllCards(final Iterable<? extends Integer> values) {
            copyOnWrite();
            ((SpGame) instance).addAllCards(values);
            return this;
        }

        public Builder addAllLastTrick(final Iterable<? extends Integer> values) {
            copyOnWrite();
            ((SpGame) instance).addAllLastTrick(values);
            return this;
        }

        public Builder addAllPlayers(final Iterable<? extends SpPlayer> values) {
            copyOnWrite();
            ((SpGame) instance).addAllPlayers(values);
            return this;
        }

        public Builder addAllTricks(final Iterable<? extends SpTrick> values) {
            copyOnWrite();
            ((SpGame) instance).addAllTricks(values);
            return this;
        }

        public Builder addCards(final int value) {
            copyOnWrite();
            ((SpGame) instance).addCards(value);
            return this;
        }

        public Builder addLastTrick(final int value) {
            copyOnWrite();
            ((SpGame) instance).addLastTrick(value);
            return this;
        }

        public Builder clearCards() {
            copyOnWrite();
            ((SpGame) instance).clearCards();
            return this;
        }

        public Builder clearHakem() {
            copyOnWrite();
            ((SpGame) instance).clearHakem();
            return this;
        }

        public Builder clearHandNumber() {
            copyOnWrite();
            ((SpGame) instance).clearHandNumber();
            return this;
        }

        public Builder clearHokm() {
            copyOnWrite();
            ((SpGame) instance).clearHokm();
            return this;
        }

        public Builder clearLastTrick() {
            copyOnWrite();
            ((SpGame) instance).clearLastTrick();
            return this;
        }

        public Builder clearLastTrickStarter() {
            copyOnWrite();
            ((SpGame) instance).clearLastTrickStarter();
            return this;
        }

        public Builder clearLastTrickWinner() {
            copyOnWrite();
            ((SpGame) instance).clearLastTrickWinner();
            return this;
        }

        public Builder clearPlayers() {
            copyOnWrite();
            ((SpGame) instance).clearPlayers();
            return this;
        }

        public Builder clearPointsThem() {
            copyOnWrite();
            ((SpGame) instance).clearPointsThem();
            return this;
        }

        public Builder clearPointsUs() {
            copyOnWrite();
            ((SpGame) instance).clearPointsUs();
            return this;
        }

        public Builder clearPth() {
            copyOnWrite();
            ((SpGame) instance).clearPth();
            return this;
        }

        public Builder clearPus() {
            copyOnWrite();
            ((SpGame) instance).clearPus();
            return this;
        }

        public Builder clearState() {
            copyOnWrite();
            ((SpGame) instance).clearState();
            return this;
        }

        public Builder clearTricks() {
            copyOnWrite();
            ((SpGame) instance).clearTricks();
            return this;
        }

        public Builder clearTurn() {
            copyOnWrite();
            ((SpGame) instance).clearTurn();
            return this;
        }

        @Override
        public int getCards(final int index) {
            return ((SpGame) instance).getCards(index);
        }

        @Override
        public int getCardsCount() {
            return ((SpGame) instance).getCardsCount();
        }

        @Override
        public List<Integer> getCardsList() {
            return Collections.unmodifiableList(((SpGame) instance).getCardsList());
        }

        @Override
        public int getHakem() {
            return ((SpGame) instance).getHakem();
        }

        @Override
        public int getHandNumber() {
            return ((SpGame) instance).getHandNumber();
        }

        @Override
        public int getHokm() {
            return ((SpGame) instance).getHokm();
        }

        @Override
        public int getLastTrick(final int index) {
            return ((SpGame) instance).getLastTrick(index);
        }

        @Override
        public int getLastTrickCount() {
            return ((SpGame) instance).getLastTrickCount();
        }

        @Override
        public List<Integer> getLastTrickList() {
            return Collections.unmodifiableList(((SpGame) instance).getLastTrickList());
        }

        @Override
        public int getLastTrickStarter() {
            return ((SpGame) instance).getLastTrickStarter();
        }

        @Override
        public int getLastTrickWinner() {
            return ((SpGame) instance).getLastTrickWinner();
        }

        @Override
        public SpPlayer getPlayers(final int index) {
            return ((SpGame) instance).getPlayers(index);
        }

        @Override
        public int getPlayersCount() {
            return ((SpGame) instance).getPlayersCount();
        }

        @Override
        public List<SpPlayer> getPlayersList() {
            return Collections.unmodifiableList(((SpGame) instance).getPlayersList());
        }

        @Override
        public int getPointsThem() {
            return ((SpGame) instance).getPointsThem();
        }

        @Override
        public int getPointsUs() {
            return ((SpGame) instance).getPointsUs();
        }

        @Override
        public int getPth() {
            return ((SpGame) instance).getPth();
        }

        @Override
        public int getPus() {
            return ((SpGame) instance).getPus();
        }

        @Override
        public int getState() {
            return ((SpGame) instance).getState();
        }

        @Override
        public SpTrick getTricks(final int index) {
            return ((SpGame) instance).getTricks(index);
        }

        @Override
        public int getTricksCount() {
            return ((SpGame) instance).getTricksCount();
        }

        @Override
        public List<SpTrick> getTricksList() {
            return Collections.unmodifiableList(((SpGame) instance).getTricksList());
        }

        @Override
        public int getTurn() {
            return ((SpGame) instance).getTurn();
        }

        public Builder removePlayers(final int index) {
            copyOnWrite();
            ((SpGame) instance).removePlayers(index);
            return this;
        }

        public Builder removeTricks(final int index) {
            copyOnWrite();
            ((SpGame) instance).removeTricks(index);
            return this;
        }

        public Builder setCards(final int index, final int value) {
            copyOnWrite();
            ((SpGame) instance).setCards(index, value);
            return this;
        }

        public Builder setHakem(final int value) {
            copyOnWrite();
            ((SpGame) instance).setHakem(value);
            return this;
        }

        public Builder setHandNumber(final int value) {
            copyOnWrite();
            ((SpGame) instance).setHandNumber(value);
            return this;
        }

        public Builder setHokm(final int value) {
            copyOnWrite();
            ((SpGame) instance).setHokm(value);
            return this;
        }

        public Builder setLastTrick(final int index, final int value) {
            copyOnWrite();
            ((SpGame) instance).setLastTrick(index, value);
            return this;
        }

        public Builder setLastTrickStarter(final int value) {
            copyOnWrite();
            ((SpGame) instance).setLastTrickStarter(value);
            return this;
        }

        public Builder setLastTrickWinner(final int value) {
            copyOnWrite();
            ((SpGame) instance).setLastTrickWinner(value);
            return this;
        }

        public Builder setPointsThem(final int value) {
            copyOnWrite();
            ((SpGame) instance).setPointsThem(value);
            return this;
        }

        public Builder setPointsUs(final int value) {
            copyOnWrite();
            ((SpGame) instance).setPointsUs(value);
            return this;
        }

        public Builder setPth(final int value) {
            copyOnWrite();
            ((SpGame) instance).setPth(value);
            return this;
        }

        public Builder setPus(final int value) {
            copyOnWrite();
            ((SpGame) instance).setPus(value);
            return this;
        }

        public Builder setState(final int value) {
            copyOnWrite();
            ((SpGame) instance).setState(value);
            return this;
        }

        public Builder setTurn(final int value) {
            copyOnWrite();
            ((SpGame) instance).setTurn(value);
            return this;
        }
    }
}
