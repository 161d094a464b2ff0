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

public final class State extends
        GeneratedMessageLite<State, State.Builder> implements
        StateOrBuilder {
  private State() {
    players_ = emptyProtobufList();
    tricks_ = emptyProtobufList();
  }
  // Presence bits: 1 = data, 2 = cards
  private int bitField0_;
  public static final int DATA_FIELD_NUMBER = 1;
  private StateData data_;
  @java.lang.Override
  public boolean hasData() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @java.lang.Override
  public StateData getData() {
    return data_ == null ? StateData.getDefaultInstance() : data_;
  }
  private void setData(StateData value) {
    value.getClass();
  data_ = value;
    bitField0_ |= 0x00000001;
    }
  private void mergeData(StateData value) {
    value.getClass();
  if (data_ != null &&
        data_ != StateData.getDefaultInstance()) {
      data_ =
        StateData.newBuilder(data_).mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  private void clearData() {  data_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int PLAYERS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<Player> players_;
  @java.lang.Override
  public List<Player> getPlayersList() {
    return players_;
  }
  public List<? extends PlayerOrBuilder>
      getPlayersOrBuilderList() {
    return players_;
  }
  @java.lang.Override
  public int getPlayersCount() {
    return players_.size();
  }
  @java.lang.Override
  public Player getPlayers(int index) {
    return players_.get(index);
  }
  public PlayerOrBuilder getPlayersOrBuilder(
      int index) {
    return players_.get(index);
  }
  private void ensurePlayersIsMutable() {
    Internal.ProtobufList<Player> tmp = players_;
    if (!tmp.isModifiable()) {
      players_ = GeneratedMessageLite.mutableCopy(tmp);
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

  public static final int CARDS_FIELD_NUMBER = 3;
  private CardDeck cards_;
  @java.lang.Override
  public boolean hasCards() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @java.lang.Override
  public CardDeck getCards() {
    return cards_ == null ? CardDeck.getDefaultInstance() : cards_;
  }
  private void setCards(CardDeck value) {
    value.getClass();
  cards_ = value;
    bitField0_ |= 0x00000002;
    }
  private void mergeCards(CardDeck value) {
    value.getClass();
  if (cards_ != null &&
        cards_ != CardDeck.getDefaultInstance()) {
      cards_ =
        CardDeck.newBuilder(cards_).mergeFrom(value).buildPartial();
    } else {
      cards_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  private void clearCards() {  cards_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static final int TRICKS_FIELD_NUMBER = 4;
  private Internal.ProtobufList<Trick> tricks_;
  @java.lang.Override
  public List<Trick> getTricksList() {
    return tricks_;
  }
  public List<? extends TrickOrBuilder>
      getTricksOrBuilderList() {
    return tricks_;
  }
  @java.lang.Override
  public int getTricksCount() {
    return tricks_.size();
  }
  @java.lang.Override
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
    AbstractMessageLite.addAll(
        values, tricks_);
  }
  private void clearTricks() {
    tricks_ = emptyProtobufList();
  }
  private void removeTricks(int index) {
    ensureTricksIsMutable();
    tricks_.remove(index);
  }

  public static State parseFrom(
      ByteString data) throws InvalidProtocolBufferException
      {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static State parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static State parseFrom(byte[] data) throws InvalidProtocolBufferException
      {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static State parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
      {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static State parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static State parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static State parseDelimitedFrom(InputStream input) throws java.io.IOException
      {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static State parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException
      {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static State parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static State parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static State parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static State parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(State prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        State, Builder> implements
      StateOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean hasData() {
      return instance.hasData();
    }
    @java.lang.Override
    public StateData getData() {
      return instance.getData();
    }
    public Builder setData(StateData value) {
      copyOnWrite();
      instance.setData(value);
      return this;
      }
    public Builder setData(
        StateData.Builder builderForValue) {
      copyOnWrite();
      instance.setData((StateData) builderForValue.build());
      return this;
    }
    public Builder mergeData(StateData value) {
      copyOnWrite();
      instance.mergeData(value);
      return this;
    }
    public Builder clearData() {  copyOnWrite();
      instance.clearData();
      return this;
    }

    @java.lang.Override
    public List<Player> getPlayersList() {
      return Collections.unmodifiableList(
          instance.getPlayersList());
    }
    @java.lang.Override
    public int getPlayersCount() {
      return instance.getPlayersCount();
    }
    @java.lang.Override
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


    @java.lang.Override
    public boolean hasCards() {
      return instance.hasCards();
    }
    @java.lang.Override
    public CardDeck getCards() {
      return instance.getCards();
    }
    public Builder setCards(CardDeck value) {
      copyOnWrite();
      instance.setCards(value);
      return this;
      }
    public Builder setCards(
        CardDeck.Builder builderForValue) {
      copyOnWrite();
      instance.setCards((CardDeck) builderForValue.build());
      return this;
    }
    public Builder mergeCards(CardDeck value) {
      copyOnWrite();
      instance.mergeCards(value);
      return this;
    }
    public Builder clearCards() {  copyOnWrite();
      instance.clearCards();
      return this;
    }

    @java.lang.Override
    public List<Trick> getTricksList() {
      return Collections.unmodifiableList(
          instance.getTricksList());
    }
    @java.lang.Override
    public int getTricksCount() {
      return instance.getTricksCount();
    }
    @java.lang.Override
    public Trick getTricks(int index) {
      return instance.getTricks(index);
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
      instance.setTricks(index, (Trick) builderForValue.build());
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
      instance.addTricks((Trick) builderForValue.build());
      return this;
    }
    public Builder addTricks(
        int index, Trick.Builder builderForValue) {
      copyOnWrite();
      instance.addTricks(index, (Trick) builderForValue.build());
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
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new State();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "data_",
            "players_",
            Player.class,
            "cards_",
            "tricks_",
            Trick.class,
          };
          // Compact field schema read by the protobuf runtime together with the names above.
          String info =
              "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u1009\u0000\u0002" +
              "\u001b\u0003\u1009\u0001\u0004\u001b";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<State> parser = PARSER;
        if (parser == null) {
          synchronized (State.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<State>(
                      DEFAULT_INSTANCE);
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


  private static final State DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new State();
    GeneratedMessageLite.registerDefaultInstance(
      State.class, DEFAULT_INSTANCE);
  }

  public static State getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<State> PARSER;

  public static Parser<State> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
