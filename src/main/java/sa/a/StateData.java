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

public final class StateData extends GeneratedMessageLite<StateData, StateData.Builder> implements StateDataOrBuilder {
   public static final int ANTI_CHEAT_FIELD_NUMBER = 7;
   public static final int CARDS_BG_FIELD_NUMBER = 4;
   public static final int EDIT_POSITIONS_FIELD_NUMBER = 12;
   public static final int FIRST_FIVE_FIELD_NUMBER = 15;
   public static final int FIRST_FOUR_FIELD_NUMBER = 16;
   public static final int GAME_BG_FIELD_NUMBER = 3;
   public static final int GAME_FIELD_NUMBER = 18;
   public static final int GAME_SPEED_FIELD_NUMBER = 20;
   public static final int GAME_STARTED_FIELD_NUMBER = 10;
   public static final int HAKEM_FIELD_NUMBER = 8;
   public static final int HOKM_FIELD_NUMBER = 9;
   public static final int NAME_FIELD_NUMBER = 5;
   private static volatile Parser PARSER;
   public static final int PLAYER_READY_FIELD_NUMBER = 11;
   public static final int PROTO_VERSION_FIELD_NUMBER = 6;
   public static final int READY_SET_HAKEM_FIELD_NUMBER = 13;
   public static final int SCORES_FIELD_NUMBER = 2;
   public static final int SECOND_FOUR_FIELD_NUMBER = 17;
   public static final int SEQ_ID_FIELD_NUMBER = 1;
   public static final int SET_HAKEM_FIELD_NUMBER = 14;
   public static final int SHOW_SCORES_FIELD_NUMBER = 19;
   private static final StateData DEFAULT_INSTANCE;
   private boolean antiCheat_;
   private int cardsBg_;
   private int gameBg_;
   private int gameSpeed_;
   private int hakem_;
   private int hokm_;
   private String name_;
   private int protoVersion_;
   private int scoresMemoizedSerializedSize;
   private Internal.IntList scores_;
   private int seqId_;
   // Holds the message of the oneof field selected by stateTypeCase_
   private Object stateType_;
   private int stateTypeCase_;

   static {
      DEFAULT_INSTANCE = new StateData();
      GeneratedMessageLite.registerDefaultInstance(StateData.class, DEFAULT_INSTANCE);
   }

   private StateData() {
      this.scoresMemoizedSerializedSize = -1;
      this.stateTypeCase_ = 0;
      this.scores_ = emptyIntList();
      this.name_ = "";
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static StateData parseDelimitedFrom(InputStream inputStream) throws java.io.IOException {
      return (StateData)parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
   }

   public static StateData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
      return (StateData)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
   }

   public static Builder newBuilder(StateData stateData) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(stateData);
   }

   public static StateData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return (StateData)parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
   }

   public static StateData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StateData)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
   }

   public static StateData parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
      return (StateData)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
   }

   public static StateData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StateData)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
   }

   public static StateData parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
      return (StateData)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
   }

   public static StateData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StateData)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
   }

   public static StateData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
      return (StateData)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
   }

   public static StateData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StateData)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
   }

   public static StateData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return (StateData)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static StateData parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StateData)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
   }

   private void addAllScores(Iterable<? extends Integer> iterable) {
      this.ensureScoresIsMutable();
      AbstractMessageLite.addAll(iterable, this.scores_);
   }

   private void addScores(int value) {
      this.ensureScoresIsMutable();
      this.scores_.addInt(value);
   }

   private void clearAntiCheat() {
      this.antiCheat_ = false;
   }

   private void clearCardsBg() {
      this.cardsBg_ = 0;
   }

   private void clearEditPositions() {
      if (this.stateTypeCase_ == 12) {
         this.stateTypeCase_ = 0;
         this.stateType_ = null;
      }

   }

   private void clearFirstFive() {
      if (this.stateTypeCase_ == 15) {
         this.stateTypeCase_ = 0;
         this.stateType_ = null;
      }

   }

   private void clearFirstFour() {
      if (this.stateTypeCase_ == 16) {
         this.stateTypeCase_ = 0;
         this.stateType_ = null;
      }

   }

   private void clearGame() {
      if (this.stateTypeCase_ == 18) {
         this.stateTypeCase_ = 0;
         this.stateType_ = null;
      }

   }

   private void clearGameBg() {
      this.gameBg_ = 0;
   }

   private void clearGameSpeed() {
      this.gameSpeed_ = 0;
   }

   private void clearGameStarted() {
      if (this.stateTypeCase_ == 10) {
         this.stateTypeCase_ = 0;
         this.stateType_ = null;
      }

   }

   private void clearHakem() {
      this.hakem_ = 0;
   }

   private void clearHokm() {
      this.hokm_ = 0;
   }

   private void clearName() {
      this.name_ = getDefaultInstance().getName();
   }

   private void clearPlayerReady() {
      if (this.stateTypeCase_ == 11) {
         this.stateTypeCase_ = 0;
         this.stateType_ = null;
      }

   }

   private void clearProtoVersion() {
      this.protoVersion_ = 0;
   }

   private void clearReadySetHakem() {
      if (this.stateTypeCase_ == 13) {
         this.stateTypeCase_ = 0;
         this.stateType_ = null;
      }

   }

   private void clearScores() {
      this.scores_ = emptyIntList();
   }

   private void clearSecondFour() {
      if (this.stateTypeCase_ == 17) {
         this.stateTypeCase_ = 0;
         this.stateType_ = null;
      }

   }

   private void clearSeqId() {
      this.seqId_ = 0;
   }

   private void clearSetHakem() {
      if (this.stateTypeCase_ == 14) {
         this.stateTypeCase_ = 0;
         this.stateType_ = null;
      }

   }

   private void clearShowScores() {
      if (this.stateTypeCase_ == 19) {
         this.stateTypeCase_ = 0;
         this.stateType_ = null;
      }

   }

   private void clearStateType() {
      this.stateTypeCase_ = 0;
      this.stateType_ = null;
   }

   private void ensureScoresIsMutable() {
      Internal.IntList intList = this.scores_;
      if (!intList.isModifiable()) {
         this.scores_ = GeneratedMessageLite.mutableCopy(intList);
      }

   }

   public static StateData getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeEditPositions(EditPositionsState editPositionsState) {
      editPositionsState.getClass();
      Object merged;
      if (this.stateTypeCase_ == 12 && this.stateType_ != EditPositionsState.getDefaultInstance()) {
         merged = EditPositionsState.newBuilder((EditPositionsState)this.stateType_).mergeFrom(editPositionsState).buildPartial();
      } else {
         merged = editPositionsState;
      }

      this.stateType_ = merged;
      this.stateTypeCase_ = 12;
   }

   private void mergeFirstFive(FirstFiveState firstFiveState) {
      firstFiveState.getClass();
      Object merged;
      if (this.stateTypeCase_ == 15 && this.stateType_ != FirstFiveState.getDefaultInstance()) {
         merged = FirstFiveState.newBuilder((FirstFiveState)this.stateType_).mergeFrom(firstFiveState).buildPartial();
      } else {
         merged = firstFiveState;
      }

      this.stateType_ = merged;
      this.stateTypeCase_ = 15;
   }

   private void mergeFirstFour(FirstFourState firstFourState) {
      firstFourState.getClass();
      Object merged;
      if (this.stateTypeCase_ == 16 && this.stateType_ != FirstFourState.getDefaultInstance()) {
         merged = FirstFourState.newBuilder((FirstFourState)this.stateType_).mergeFrom(firstFourState).buildPartial();
      } else {
         merged = firstFourState;
      }

      this.stateType_ = merged;
      this.stateTypeCase_ = 16;
   }

   private void mergeGame(GameState gameState) {
      gameState.getClass();
      Object merged;
      if (this.stateTypeCase_ == 18 && this.stateType_ != GameState.getDefaultInstance()) {
         merged = GameState.newBuilder((GameState)this.stateType_).mergeFrom(gameState).buildPartial();
      } else {
         merged = gameState;
      }

      this.stateType_ = merged;
      this.stateTypeCase_ = 18;
   }

   private void mergeGameStarted(GameStartedState gameStartedState) {
      gameStartedState.getClass();
      Object merged;
      if (this.stateTypeCase_ == 10 && this.stateType_ != GameStartedState.getDefaultInstance()) {
         merged = GameStartedState.newBuilder((GameStartedState)this.stateType_).mergeFrom(gameStartedState).buildPartial();
      } else {
         merged = gameStartedState;
      }

      this.stateType_ = merged;
      this.stateTypeCase_ = 10;
   }

   private void mergePlayerReady(PlayerReadyState playerReadyState) {
      playerReadyState.getClass();
      Object merged;
      if (this.stateTypeCase_ == 11 && this.stateType_ != PlayerReadyState.getDefaultInstance()) {
         merged = PlayerReadyState.newBuilder((PlayerReadyState)this.stateType_).mergeFrom(playerReadyState).buildPartial();
      } else {
         merged = playerReadyState;
      }

      this.stateType_ = merged;
      this.stateTypeCase_ = 11;
   }

   private void mergeReadySetHakem(ReadySetHakemState readySetHakemState) {
      readySetHakemState.getClass();
      Object merged;
      if (this.stateTypeCase_ == 13 && this.stateType_ != ReadySetHakemState.getDefaultInstance()) {
         merged = ReadySetHakemState.newBuilder((ReadySetHakemState)this.stateType_).mergeFrom(readySetHakemState).buildPartial();
      } else {
         merged = readySetHakemState;
      }

      this.stateType_ = merged;
      this.stateTypeCase_ = 13;
   }

   private void mergeSecondFour(SecondFourState secondFourState) {
      secondFourState.getClass();
      Object merged;
      if (this.stateTypeCase_ == 17 && this.stateType_ != SecondFourState.getDefaultInstance()) {
         merged = SecondFourState.newBuilder((SecondFourState)this.stateType_).mergeFrom(secondFourState).buildPartial();
      } else {
         merged = secondFourState;
      }

      this.stateType_ = merged;
      this.stateTypeCase_ = 17;
   }

   private void mergeSetHakem(SetHakemState setHakemState) {
      setHakemState.getClass();
      Object merged;
      if (this.stateTypeCase_ == 14 && this.stateType_ != SetHakemState.getDefaultInstance()) {
         merged = SetHakemState.newBuilder((SetHakemState)this.stateType_).mergeFrom(setHakemState).buildPartial();
      } else {
         merged = setHakemState;
      }

      this.stateType_ = merged;
      this.stateTypeCase_ = 14;
   }

   private void mergeShowScores(ShowScoresState showScoresState) {
      showScoresState.getClass();
      Object merged;
      if (this.stateTypeCase_ == 19 && this.stateType_ != ShowScoresState.getDefaultInstance()) {
         merged = ShowScoresState.newBuilder((ShowScoresState)this.stateType_).mergeFrom(showScoresState).buildPartial();
      } else {
         merged = showScoresState;
      }

      this.stateType_ = merged;
      this.stateTypeCase_ = 19;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setAntiCheat(boolean value) {
      this.antiCheat_ = value;
   }

   private void setCardsBg(int value) {
      this.cardsBg_ = value;
   }

   private void setEditPositions(EditPositionsState state) {
      state.getClass();
      this.stateType_ = state;
      this.stateTypeCase_ = 12;
   }

   private void setFirstFive(FirstFiveState state) {
      state.getClass();
      this.stateType_ = state;
      this.stateTypeCase_ = 15;
   }

   private void setFirstFour(FirstFourState state) {
      state.getClass();
      this.stateType_ = state;
      this.stateTypeCase_ = 16;
   }

   private void setGame(GameState state) {
      state.getClass();
      this.stateType_ = state;
      this.stateTypeCase_ = 18;
   }

   private void setGameBg(int value) {
      this.gameBg_ = value;
   }

   private void setGameSpeed(int value) {
      this.gameSpeed_ = value;
   }

   private void setGameStarted(GameStartedState state) {
      state.getClass();
      this.stateType_ = state;
      this.stateTypeCase_ = 10;
   }

   private void setHakem(int value) {
      this.hakem_ = value;
   }

   private void setHokm(int value) {
      this.hokm_ = value;
   }

   private void setName(String value) {
      value.getClass();
      this.name_ = value;
   }

   private void setNameBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.name_ = value.toStringUtf8();
   }

   private void setPlayerReady(PlayerReadyState state) {
      state.getClass();
      this.stateType_ = state;
      this.stateTypeCase_ = 11;
   }

   private void setProtoVersion(int value) {
      this.protoVersion_ = value;
   }

   private void setReadySetHakem(ReadySetHakemState state) {
      state.getClass();
      this.stateType_ = state;
      this.stateTypeCase_ = 13;
   }

   private void setScores(int index, int value) {
      this.ensureScoresIsMutable();
      this.scores_.setInt(index, value);
   }

   private void setSecondFour(SecondFourState state) {
      state.getClass();
      this.stateType_ = state;
      this.stateTypeCase_ = 17;
   }

   private void setSeqId(int value) {
      this.seqId_ = value;
   }

   private void setSetHakem(SetHakemState state) {
      state.getClass();
      this.stateType_ = state;
      this.stateTypeCase_ = 14;
   }

   private void setShowScores(ShowScoresState state) {
      state.getClass();
      this.stateType_ = state;
      this.stateTypeCase_ = 19;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new StateData();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"stateType_", "stateTypeCase_", "seqId_", "scores_", "gameBg_", "cardsBg_", "name_", "protoVersion_", "antiCheat_", "hakem_", "hokm_", GameStartedState.class, PlayerReadyState.class, EditPositionsState.class, ReadySetHakemState.class, SetHakemState.class, FirstFiveState.class, FirstFourState.class, SecondFourState.class, GameState.class, ShowScoresState.class, "gameSpeed_"};
         // Encoded field layout read by the protobuf runtime
         return newMessageInfo(DEFAULT_INSTANCE, "\0\u0014\u0001\0\u0001\u0014\u0014\0\u0001\0\u0001\u000b\u0002+\u0003\u000b\u0004\u000b\u0005\u0208\u0006\u000b\u0007\u0007\b\u000b\t\u000b\n<\0\u000b<\0\f<\0\r<\0\u000e<\0\u000f<\0\u0010<\0\u0011<\0\u0012<\0\u0013<\0\u0014\u000b", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(StateData.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public boolean getAntiCheat() {
      return this.antiCheat_;
   }

   @Override
   public int getCardsBg() {
      return this.cardsBg_;
   }

   @Override
   public EditPositionsState getEditPositions() {
      return this.stateTypeCase_ == 12 ? (EditPositionsState)this.stateType_ : EditPositionsState.getDefaultInstance();
   }

   @Override
   public FirstFiveState getFirstFive() {
      return this.stateTypeCase_ == 15 ? (FirstFiveState)this.stateType_ : FirstFiveState.getDefaultInstance();
   }

   @Override
   public FirstFourState getFirstFour() {
      return this.stateTypeCase_ == 16 ? (FirstFourState)this.stateType_ : FirstFourState.getDefaultInstance();
   }

   @Override
   public GameState getGame() {
      return this.stateTypeCase_ == 18 ? (GameState)this.stateType_ : GameState.getDefaultInstance();
   }

   @Override
   public int getGameBg() {
      return this.gameBg_;
   }

   @Override
   public int getGameSpeed() {
      return this.gameSpeed_;
   }

   @Override
   public GameStartedState getGameStarted() {
      return this.stateTypeCase_ == 10 ? (GameStartedState)this.stateType_ : GameStartedState.getDefaultInstance();
   }

   @Override
   public int getHakem() {
      return this.hakem_;
   }

   @Override
   public int getHokm() {
      return this.hokm_;
   }

   @Override
   public String getName() {
      return this.name_;
   }

   @Override
   public ByteString getNameBytes() {
      return ByteString.copyFromUtf8(this.name_);
   }

   @Override
   public PlayerReadyState getPlayerReady() {
      return this.stateTypeCase_ == 11 ? (PlayerReadyState)this.stateType_ : PlayerReadyState.getDefaultInstance();
   }

   @Override
   public int getProtoVersion() {
      return this.protoVersion_;
   }

   @Override
   public ReadySetHakemState getReadySetHakem() {
      return this.stateTypeCase_ == 13 ? (ReadySetHakemState)this.stateType_ : ReadySetHakemState.getDefaultInstance();
   }

   @Override
   public int getScores(int index) {
      return this.scores_.getInt(index);
   }

   @Override
   public int getScoresCount() {
      return this.scores_.size();
   }

   @Override
   public List<Integer> getScoresList() {
      return this.scores_;
   }

   @Override
   public SecondFourState getSecondFour() {
      return this.stateTypeCase_ == 17 ? (SecondFourState)this.stateType_ : SecondFourState.getDefaultInstance();
   }

   @Override
   public int getSeqId() {
      return this.seqId_;
   }

   @Override
   public SetHakemState getSetHakem() {
      return this.stateTypeCase_ == 14 ? (SetHakemState)this.stateType_ : SetHakemState.getDefaultInstance();
   }

   @Override
   public ShowScoresState getShowScores() {
      return this.stateTypeCase_ == 19 ? (ShowScoresState)this.stateType_ : ShowScoresState.getDefaultInstance();
   }

   @Override
   public StateTypeCase getStateTypeCase() {
      return StateTypeCase.forNumber(this.stateTypeCase_);
   }

   @Override
   public boolean hasEditPositions() {
      return this.stateTypeCase_ == 12;
   }

   @Override
   public boolean hasFirstFive() {
      return this.stateTypeCase_ == 15;
   }

   @Override
   public boolean hasFirstFour() {
      return this.stateTypeCase_ == 16;
   }

   @Override
   public boolean hasGame() {
      return this.stateTypeCase_ == 18;
   }

   @Override
   public boolean hasGameStarted() {
      return this.stateTypeCase_ == 10;
   }

   @Override
   public boolean hasPlayerReady() {
      return this.stateTypeCase_ == 11;
   }

   @Override
   public boolean hasReadySetHakem() {
      return this.stateTypeCase_ == 13;
   }

   @Override
   public boolean hasSecondFour() {
      return this.stateTypeCase_ == 17;
   }

   @Override
   public boolean hasSetHakem() {
      return this.stateTypeCase_ == 14;
   }

   @Override
   public boolean hasShowScores() {
      return this.stateTypeCase_ == 19;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<StateData, Builder> implements StateDataOrBuilder {
      private Builder() {
         super(StateData.DEFAULT_INSTANCE);
      }

      public Builder addAllScores(Iterable<? extends Integer> iterable) {
         this.copyOnWrite();
         ((StateData)this.instance).addAllScores(iterable);
         return this;
      }

      public Builder addScores(int value) {
         this.copyOnWrite();
         ((StateData)this.instance).addScores(value);
         return this;
      }

      public Builder clearAntiCheat() {
         this.copyOnWrite();
         ((StateData)this.instance).clearAntiCheat();
         return this;
      }

      public Builder clearCardsBg() {
         this.copyOnWrite();
         ((StateData)this.instance).clearCardsBg();
         return this;
      }

      public Builder clearEditPositions() {
         this.copyOnWrite();
         ((StateData)this.instance).clearEditPositions();
         return this;
      }

      public Builder clearFirstFive() {
         this.copyOnWrite();
         ((StateData)this.instance).clearFirstFive();
         return this;
      }

      public Builder clearFirstFour() {
         this.copyOnWrite();
         ((StateData)this.instance).clearFirstFour();
         return this;
      }

      public Builder clearGame() {
         this.copyOnWrite();
         ((StateData)this.instance).clearGame();
         return this;
      }

      public Builder clearGameBg() {
         this.copyOnWrite();
         ((StateData)this.instance).clearGameBg();
         return this;
      }

      public Builder clearGameSpeed() {
         this.copyOnWrite();
         ((StateData)this.instance).clearGameSpeed();
         return this;
      }

      public Builder clearGameStarted() {
         this.copyOnWrite();
         ((StateData)this.instance).clearGameStarted();
         return this;
      }

      public Builder clearHakem() {
         this.copyOnWrite();
         ((StateData)this.instance).clearHakem();
         return this;
      }

      public Builder clearHokm() {
         this.copyOnWrite();
         ((StateData)this.instance).clearHokm();
         return this;
      }

      public Builder clearName() {
         this.copyOnWrite();
         ((StateData)this.instance).clearName();
         return this;
      }

      public Builder clearPlayerReady() {
         this.copyOnWrite();
         ((StateData)this.instance).clearPlayerReady();
         return this;
      }

      public Builder clearProtoVersion() {
         this.copyOnWrite();
         ((StateData)this.instance).clearProtoVersion();
         return this;
      }

      public Builder clearReadySetHakem() {
         this.copyOnWrite();
         ((StateData)this.instance).clearReadySetHakem();
         return this;
      }

      public Builder clearScores() {
         this.copyOnWrite();
         ((StateData)this.instance).clearScores();
         return this;
      }

      public Builder clearSecondFour() {
         this.copyOnWrite();
         ((StateData)this.instance).clearSecondFour();
         return this;
      }

      public Builder clearSeqId() {
         this.copyOnWrite();
         ((StateData)this.instance).clearSeqId();
         return this;
      }

      public Builder clearSetHakem() {
         this.copyOnWrite();
         ((StateData)this.instance).clearSetHakem();
         return this;
      }

      public Builder clearShowScores() {
         this.copyOnWrite();
         ((StateData)this.instance).clearShowScores();
         return this;
      }

      public Builder clearStateType() {
         this.copyOnWrite();
         ((StateData)this.instance).clearStateType();
         return this;
      }

      @Override
      public boolean getAntiCheat() {
         return ((StateData)this.instance).getAntiCheat();
      }

      @Override
      public int getCardsBg() {
         return ((StateData)this.instance).getCardsBg();
      }

      @Override
      public EditPositionsState getEditPositions() {
         return ((StateData)this.instance).getEditPositions();
      }

      @Override
      public FirstFiveState getFirstFive() {
         return ((StateData)this.instance).getFirstFive();
      }

      @Override
      public FirstFourState getFirstFour() {
         return ((StateData)this.instance).getFirstFour();
      }

      @Override
      public GameState getGame() {
         return ((StateData)this.instance).getGame();
      }

      @Override
      public int getGameBg() {
         return ((StateData)this.instance).getGameBg();
      }

      @Override
      public int getGameSpeed() {
         return ((StateData)this.instance).getGameSpeed();
      }

      @Override
      public GameStartedState getGameStarted() {
         return ((StateData)this.instance).getGameStarted();
      }

      @Override
      public int getHakem() {
         return ((StateData)this.instance).getHakem();
      }

      @Override
      public int getHokm() {
         return ((StateData)this.instance).getHokm();
      }

      @Override
      public String getName() {
         return ((StateData)this.instance).getName();
      }

      @Override
      public ByteString getNameBytes() {
         return ((StateData)this.instance).getNameBytes();
      }

      @Override
      public PlayerReadyState getPlayerReady() {
         return ((StateData)this.instance).getPlayerReady();
      }

      @Override
      public int getProtoVersion() {
         return ((StateData)this.instance).getProtoVersion();
      }

      @Override
      public ReadySetHakemState getReadySetHakem() {
         return ((StateData)this.instance).getReadySetHakem();
      }

      @Override
      public int getScores(int index) {
         return ((StateData)this.instance).getScores(index);
      }

      @Override
      public int getScoresCount() {
         return ((StateData)this.instance).getScoresCount();
      }

      @Override
      public List<Integer> getScoresList() {
         return Collections.unmodifiableList(((StateData)this.instance).getScoresList());
      }

      @Override
      public SecondFourState getSecondFour() {
         return ((StateData)this.instance).getSecondFour();
      }

      @Override
      public int getSeqId() {
         return ((StateData)this.instance).getSeqId();
      }

      @Override
      public SetHakemState getSetHakem() {
         return ((StateData)this.instance).getSetHakem();
      }

      @Override
      public ShowScoresState getShowScores() {
         return ((StateData)this.instance).getShowScores();
      }

      @Override
      public StateTypeCase getStateTypeCase() {
         return ((StateData)this.instance).getStateTypeCase();
      }

      @Override
      public boolean hasEditPositions() {
         return ((StateData)this.instance).hasEditPositions();
      }

      @Override
      public boolean hasFirstFive() {
         return ((StateData)this.instance).hasFirstFive();
      }

      @Override
      public boolean hasFirstFour() {
         return ((StateData)this.instance).hasFirstFour();
      }

      @Override
      public boolean hasGame() {
         return ((StateData)this.instance).hasGame();
      }

      @Override
      public boolean hasGameStarted() {
         return ((StateData)this.instance).hasGameStarted();
      }

      @Override
      public boolean hasPlayerReady() {
         return ((StateData)this.instance).hasPlayerReady();
      }

      @Override
      public boolean hasReadySetHakem() {
         return ((StateData)this.instance).hasReadySetHakem();
      }

      @Override
      public boolean hasSecondFour() {
         return ((StateData)this.instance).hasSecondFour();
      }

      @Override
      public boolean hasSetHakem() {
         return ((StateData)this.instance).hasSetHakem();
      }

      @Override
      public boolean hasShowScores() {
         return ((StateData)this.instance).hasShowScores();
      }

      public Builder mergeEditPositions(EditPositionsState state) {
         this.copyOnWrite();
         ((StateData)this.instance).mergeEditPositions(state);
         return this;
      }

      public Builder mergeFirstFive(FirstFiveState state) {
         this.copyOnWrite();
         ((StateData)this.instance).mergeFirstFive(state);
         return this;
      }

      public Builder mergeFirstFour(FirstFourState state) {
         this.copyOnWrite();
         ((StateData)this.instance).mergeFirstFour(state);
         return this;
      }

      public Builder mergeGame(GameState state) {
         this.copyOnWrite();
         ((StateData)this.instance).mergeGame(state);
         return this;
      }

      public Builder mergeGameStarted(GameStartedState state) {
         this.copyOnWrite();
         ((StateData)this.instance).mergeGameStarted(state);
         return this;
      }

      public Builder mergePlayerReady(PlayerReadyState state) {
         this.copyOnWrite();
         ((StateData)this.instance).mergePlayerReady(state);
         return this;
      }

      public Builder mergeReadySetHakem(ReadySetHakemState state) {
         this.copyOnWrite();
         ((StateData)this.instance).mergeReadySetHakem(state);
         return this;
      }

      public Builder mergeSecondFour(SecondFourState state) {
         this.copyOnWrite();
         ((StateData)this.instance).mergeSecondFour(state);
         return this;
      }

      public Builder mergeSetHakem(SetHakemState state) {
         this.copyOnWrite();
         ((StateData)this.instance).mergeSetHakem(state);
         return this;
      }

      public Builder mergeShowScores(ShowScoresState state) {
         this.copyOnWrite();
         ((StateData)this.instance).mergeShowScores(state);
         return this;
      }

      public Builder setAntiCheat(boolean value) {
         this.copyOnWrite();
         ((StateData)this.instance).setAntiCheat(value);
         return this;
      }

      public Builder setCardsBg(int value) {
         this.copyOnWrite();
         ((StateData)this.instance).setCardsBg(value);
         return this;
      }

      public Builder setEditPositions(EditPositionsState.Builder builder) {
         this.copyOnWrite();
         ((StateData)this.instance).setEditPositions((EditPositionsState)builder.build());
         return this;
      }

      public Builder setEditPositions(EditPositionsState state) {
         this.copyOnWrite();
         ((StateData)this.instance).setEditPositions(state);
         return this;
      }

      public Builder setFirstFive(FirstFiveState.Builder builder) {
         this.copyOnWrite();
         ((StateData)this.instance).setFirstFive((FirstFiveState)builder.build());
         return this;
      }

      public Builder setFirstFive(FirstFiveState state) {
         this.copyOnWrite();
         ((StateData)this.instance).setFirstFive(state);
         return this;
      }

      public Builder setFirstFour(FirstFourState.Builder builder) {
         this.copyOnWrite();
         ((StateData)this.instance).setFirstFour((FirstFourState)builder.build());
         return this;
      }

      public Builder setFirstFour(FirstFourState state) {
         this.copyOnWrite();
         ((StateData)this.instance).setFirstFour(state);
         return this;
      }

      public Builder setGame(GameState.Builder builder) {
         this.copyOnWrite();
         ((StateData)this.instance).setGame((GameState)builder.build());
         return this;
      }

      public Builder setGame(GameState state) {
         this.copyOnWrite();
         ((StateData)this.instance).setGame(state);
         return this;
      }

      public Builder setGameBg(int value) {
         this.copyOnWrite();
         ((StateData)this.instance).setGameBg(value);
         return this;
      }

      public Builder setGameSpeed(int value) {
         this.copyOnWrite();
         ((StateData)this.instance).setGameSpeed(value);
         return this;
      }

      public Builder setGameStarted(GameStartedState.Builder builder) {
         this.copyOnWrite();
         ((StateData)this.instance).setGameStarted((GameStartedState)builder.build());
         return this;
      }

      public Builder setGameStarted(GameStartedState state) {
         this.copyOnWrite();
         ((StateData)this.instance).setGameStarted(state);
         return this;
      }

      public Builder setHakem(int value) {
         this.copyOnWrite();
         ((StateData)this.instance).setHakem(value);
         return this;
      }

      public Builder setHokm(int value) {
         this.copyOnWrite();
         ((StateData)this.instance).setHokm(value);
         return this;
      }

      public Builder setName(String value) {
         this.copyOnWrite();
         ((StateData)this.instance).setName(value);
         return this;
      }

      public Builder setNameBytes(ByteString value) {
         this.copyOnWrite();
         ((StateData)this.instance).setNameBytes(value);
         return this;
      }

      public Builder setPlayerReady(PlayerReadyState.Builder builder) {
         this.copyOnWrite();
         ((StateData)this.instance).setPlayerReady((PlayerReadyState)builder.build());
         return this;
      }

      public Builder setPlayerReady(PlayerReadyState state) {
         this.copyOnWrite();
         ((StateData)this.instance).setPlayerReady(state);
         return this;
      }

      public Builder setProtoVersion(int value) {
         this.copyOnWrite();
         ((StateData)this.instance).setProtoVersion(value);
         return this;
      }

      public Builder setReadySetHakem(ReadySetHakemState.Builder builder) {
         this.copyOnWrite();
         ((StateData)this.instance).setReadySetHakem((ReadySetHakemState)builder.build());
         return this;
      }

      public Builder setReadySetHakem(ReadySetHakemState state) {
         this.copyOnWrite();
         ((StateData)this.instance).setReadySetHakem(state);
         return this;
      }

      public Builder setScores(int index, int value) {
         this.copyOnWrite();
         ((StateData)this.instance).setScores(index, value);
         return this;
      }

      public Builder setSecondFour(SecondFourState.Builder builder) {
         this.copyOnWrite();
         ((StateData)this.instance).setSecondFour((SecondFourState)builder.build());
         return this;
      }

      public Builder setSecondFour(SecondFourState state) {
         this.copyOnWrite();
         ((StateData)this.instance).setSecondFour(state);
         return this;
      }

      public Builder setSeqId(int value) {
         this.copyOnWrite();
         ((StateData)this.instance).setSeqId(value);
         return this;
      }

      public Builder setSetHakem(SetHakemState.Builder builder) {
         this.copyOnWrite();
         ((StateData)this.instance).setSetHakem((SetHakemState)builder.build());
         return this;
      }

      public Builder setSetHakem(SetHakemState state) {
         this.copyOnWrite();
         ((StateData)this.instance).setSetHakem(state);
         return this;
      }

      public Builder setShowScores(ShowScoresState.Builder builder) {
         this.copyOnWrite();
         ((StateData)this.instance).setShowScores((ShowScoresState)builder.build());
         return this;
      }

      public Builder setShowScores(ShowScoresState state) {
         this.copyOnWrite();
         ((StateData)this.instance).setShowScores(state);
         return this;
      }
   }

   public static enum StateTypeCase {
      GAME_STARTED(10),
      PLAYER_READY(11),
      EDIT_POSITIONS(12),
      READY_SET_HAKEM(13),
      SET_HAKEM(14),
      FIRST_FIVE(15),
      FIRST_FOUR(16),
      SECOND_FOUR(17),
      GAME(18),
      SHOW_SCORES(19),
      STATETYPE_NOT_SET(0);

      private final int value;

      private StateTypeCase(int value) {
         this.value = value;
      }

      @Deprecated
      public static StateTypeCase valueOf(int value) {
         return forNumber(value);
      }

      public static StateTypeCase forNumber(int value) {
         if (value == 0) {
            return STATETYPE_NOT_SET;
         } else {
            switch(value) {
            case 10:
               return GAME_STARTED;
            case 11:
               return PLAYER_READY;
            case 12:
               return EDIT_POSITIONS;
            case 13:
               return READY_SET_HAKEM;
            case 14:
               return SET_HAKEM;
            case 15:
               return FIRST_FIVE;
            case 16:
               return FIRST_FOUR;
            case 17:
               return SECOND_FOUR;
            case 18:
               return GAME;
            case 19:
               return SHOW_SCORES;
            default:
               return null;
            }
         }
      }

      public int getNumber() {
         return this.value;
      }
   }
}
