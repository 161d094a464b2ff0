package sa.a;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Action extends GeneratedMessageLite<Action, Action.Builder> implements ActionOrBuilder {
    private int actionTypeCase_ = 0;
    private Object actionType_;
    public static final int CONTINUE_GAME_FIELD_NUMBER = 10;
    public static final int EDIT_POSITIONS_FIELD_NUMBER = 3;
    public static final int IS_BACK_FIELD_NUMBER = 8;
    public static final int LEFT_FIELD_NUMBER = 7;
    public static final int PLAY_CARD_FIELD_NUMBER = 6;
    public static final int SET_HOKM_FIELD_NUMBER = 5;
    public static final int START_GAME_FIELD_NUMBER = 4;
    public static final int STATE_ID_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 1;
    public static final int UPDATE_ME_FIELD_NUMBER = 9;
    private static final Action DEFAULT_INSTANCE;
    private static volatile Parser<Action> PARSER;
    private int stateId_;
    private String uid_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<Action, Builder> implements ActionOrBuilder {
        private Builder() {
            super(Action.DEFAULT_INSTANCE);
        }

        @Override
        public ActionTypeCase getActionTypeCase() {
            return ((Action) this.instance).getActionTypeCase();
        }

        public Builder clearActionType() {
            copyOnWrite();
            ((Action) this.instance).clearActionType();
            return this;
        }

        @Override
        public String getUid() {
            return ((Action) this.instance).getUid();
        }

        @Override
        public ByteString getUidBytes() {
            return ((Action) this.instance).getUidBytes();
        }

        public Builder setUid(String value) {
            copyOnWrite();
            ((Action) this.instance).setUid(value);
            return this;
        }

        public Builder setUidBytes(ByteString value) {
            copyOnWrite();
            ((Action) this.instance).setUidBytes(value);
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            ((Action) this.instance).clearUid();
            return this;
        }

        @Override
        public int getStateId() {
            return ((Action) this.instance).getStateId();
        }

        public Builder setStateId(int value) {
            copyOnWrite();
            ((Action) this.instance).setStateId(value);
            return this;
        }

        public Builder clearStateId() {
            copyOnWrite();
            ((Action) this.instance).clearStateId();
            return this;
        }

        @Override
        public boolean hasEditPositions() {
            return ((Action) this.instance).hasEditPositions();
        }

        @Override
        public EditPositionsAction getEditPositions() {
            return ((Action) this.instance).getEditPositions();
        }

        public Builder setEditPositions(EditPositionsAction value) {
            copyOnWrite();
            ((Action) this.instance).setEditPositions(value);
            return this;
        }

        public Builder setEditPositions(EditPositionsAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setEditPositions((EditPositionsAction) builderForValue.build());
            return this;
        }

        public Builder mergeEditPositions(EditPositionsAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeEditPositions(value);
            return this;
        }

        public Builder clearEditPositions() {
            copyOnWrite();
            ((Action) this.instance).clearEditPositions();
            return this;
        }

        @Override
        public boolean hasStartGame() {
            return ((Action) this.instance).hasStartGame();
        }

        @Override
        public StartGameAction getStartGame() {
            return ((Action) this.instance).getStartGame();
        }

        public Builder setStartGame(StartGameAction value) {
            copyOnWrite();
            ((Action) this.instance).setStartGame(value);
            return this;
        }

        public Builder setStartGame(StartGameAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setStartGame((StartGameAction) builderForValue.build());
            return this;
        }

        public Builder mergeStartGame(StartGameAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeStartGame(value);
            return this;
        }

        public Builder clearStartGame() {
            copyOnWrite();
            ((Action) this.instance).clearStartGame();
            return this;
        }

        @Override
        public boolean hasSetHokm() {
            return ((Action) this.instance).hasSetHokm();
        }

        @Override
        public SetHokmAction getSetHokm() {
            return ((Action) this.instance).getSetHokm();
        }

        public Builder setSetHokm(SetHokmAction value) {
            copyOnWrite();
            ((Action) this.instance).setSetHokm(value);
            return this;
        }

        public Builder setSetHokm(SetHokmAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setSetHokm((SetHokmAction) builderForValue.build());
            return this;
        }

        public Builder mergeSetHokm(SetHokmAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeSetHokm(value);
            return this;
        }

        public Builder clearSetHokm() {
            copyOnWrite();
            ((Action) this.instance).clearSetHokm();
            return this;
        }

        @Override
        public boolean hasPlayCard() {
            return ((Action) this.instance).hasPlayCard();
        }

        @Override
        public PlayCardAction getPlayCard() {
            return ((Action) this.instance).getPlayCard();
        }

        public Builder setPlayCard(PlayCardAction value) {
            copyOnWrite();
            ((Action) this.instance).setPlayCard(value);
            return this;
        }

        public Builder setPlayCard(PlayCardAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setPlayCard((PlayCardAction) builderForValue.build());
            return this;
        }

        public Builder mergePlayCard(PlayCardAction value) {
            copyOnWrite();
            ((Action) this.instance).mergePlayCard(value);
            return this;
        }

        public Builder clearPlayCard() {
            copyOnWrite();
            ((Action) this.instance).clearPlayCard();
            return this;
        }

        @Override
        public boolean hasLeft() {
            return ((Action) this.instance).hasLeft();
        }

        @Override
        public LeftTheGameAction getLeft() {
            return ((Action) this.instance).getLeft();
        }

        public Builder setLeft(LeftTheGameAction value) {
            copyOnWrite();
            ((Action) this.instance).setLeft(value);
            return this;
        }

        public Builder setLeft(LeftTheGameAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setLeft((LeftTheGameAction) builderForValue.build());
            return this;
        }

        public Builder mergeLeft(LeftTheGameAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeLeft(value);
            return this;
        }

        public Builder clearLeft() {
            copyOnWrite();
            ((Action) this.instance).clearLeft();
            return this;
        }

        @Override
        public boolean hasIsBack() {
            return ((Action) this.instance).hasIsBack();
        }

        @Override
        public CameBackAction getIsBack() {
            return ((Action) this.instance).getIsBack();
        }

        public Builder setIsBack(CameBackAction value) {
            copyOnWrite();
            ((Action) this.instance).setIsBack(value);
            return this;
        }

        public Builder setIsBack(CameBackAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setIsBack((CameBackAction) builderForValue.build());
            return this;
        }

        public Builder mergeIsBack(CameBackAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeIsBack(value);
            return this;
        }

        public Builder clearIsBack() {
            copyOnWrite();
            ((Action) this.instance).clearIsBack();
            return this;
        }

        @Override
        public boolean hasUpdateMe() {
            return ((Action) this.instance).hasUpdateMe();
        }

        @Override
        public UpdateMeAction getUpdateMe() {
            return ((Action) this.instance).getUpdateMe();
        }

        public Builder setUpdateMe(UpdateMeAction value) {
            copyOnWrite();
            ((Action) this.instance).setUpdateMe(value);
            return this;
        }

        public Builder setUpdateMe(UpdateMeAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setUpdateMe((UpdateMeAction) builderForValue.build());
            return this;
        }

        public Builder mergeUpdateMe(UpdateMeAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeUpdateMe(value);
            return this;
        }

        public Builder clearUpdateMe() {
            copyOnWrite();
            ((Action) this.instance).clearUpdateMe();
            return this;
        }

        @Override
        public boolean hasContinueGame() {
            return ((Action) this.instance).hasContinueGame();
        }

        @Override
        public ContinueGameAction getContinueGame() {
            return ((Action) this.instance).getContinueGame();
        }

        public Builder setContinueGame(ContinueGameAction value) {
            copyOnWrite();
            ((Action) this.instance).setContinueGame(value);
            return this;
        }

        public Builder setContinueGame(ContinueGameAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setContinueGame((ContinueGameAction) builderForValue.build());
            return this;
        }

        public Builder mergeContinueGame(ContinueGameAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeContinueGame(value);
            return this;
        }

        public Builder clearContinueGame() {
            copyOnWrite();
            ((Action) this.instance).clearContinueGame();
            return this;
        }
    }

    public enum ActionTypeCase {
        EDIT_POSITIONS(3),
        START_GAME(4),
        SET_HOKM(5),
        PLAY_CARD(6),
        LEFT(7),
        IS_BACK(8),
        UPDATE_ME(9),
        CONTINUE_GAME(10),
        ACTIONTYPE_NOT_SET(0);
        
        private final int value;

        ActionTypeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static ActionTypeCase valueOf(int value) {
            return forNumber(value);
        }

        public int getNumber() {
            return this.value;
        }

        public static ActionTypeCase forNumber(int value) {
            switch (value) {
                case 0:
                    return ACTIONTYPE_NOT_SET;
                case 3:
                    return EDIT_POSITIONS;
                case 4:
                    return START_GAME;
                case 5:
                    return SET_HOKM;
                case 6:
                    return PLAY_CARD;
                case 7:
                    return LEFT;
                case 8:
                    return IS_BACK;
                case 9:
                    return UPDATE_ME;
                case 10:
                    return CONTINUE_GAME;
                default:
                    return null;
            }
        }
    }

    private Action() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Action();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"actionType_", "actionTypeCase_", "uid_", "stateId_", EditPositionsAction.class,
                        StartGameAction.class, SetHokmAction.class, PlayCardAction.class, LeftTheGameAction.class,
                        CameBackAction.class, UpdateMeAction.class, ContinueGameAction.class};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\0\n\u0001\0\u0001\n\n\0\0\0\u0001\u0208\u0002\u000b\u0003<\0\u0004<\0\u0005<\0\u0006<\0\u0007<\0\b<\0\t<\0\n<\0",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Action> parser = PARSER;
                if (parser == null) {
                    synchronized (Action.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<Action> defaultInstanceBasedParser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Action>(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public ActionTypeCase getActionTypeCase() {
        return ActionTypeCase.forNumber(this.actionTypeCase_);
    }

    private void clearActionType() {
        this.actionTypeCase_ = 0;
        this.actionType_ = null;
    }

    @Override
    public String getUid() {
        return this.uid_;
    }

    @Override
    public ByteString getUidBytes() {
        return ByteString.copyFromUtf8(this.uid_);
    }

    private void setUid(String value) {
        value.getClass();
        this.uid_ = value;
    }

    private void setUidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uid_ = value.toStringUtf8();
    }

    private void clearUid() {
        this.uid_ = getDefaultInstance().getUid();
    }

    @Override
    public int getStateId() {
        return this.stateId_;
    }

    private void setStateId(int value) {
        this.stateId_ = value;
    }

    private void clearStateId() {
        this.stateId_ = 0;
    }

    @Override
    public boolean hasEditPositions() {
        return this.actionTypeCase_ == 3;
    }

    @Override
    public EditPositionsAction getEditPositions() {
        if (this.actionTypeCase_ == 3) {
            return (EditPositionsAction) this.actionType_;
        }
        return EditPositionsAction.getDefaultInstance();
    }

    private void setEditPositions(EditPositionsAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 3;
    }

    private void mergeEditPositions(EditPositionsAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 3 || this.actionType_ == EditPositionsAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((EditPositionsAction.Builder) EditPositionsAction.newBuilder((EditPositionsAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 3;
    }

    private void clearEditPositions() {
        if (this.actionTypeCase_ == 3) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    @Override
    public boolean hasStartGame() {
        return this.actionTypeCase_ == 4;
    }

    @Override
    public StartGameAction getStartGame() {
        if (this.actionTypeCase_ == 4) {
            return (StartGameAction) this.actionType_;
        }
        return StartGameAction.getDefaultInstance();
    }

    private void setStartGame(StartGameAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 4;
    }

    private void mergeStartGame(StartGameAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 4 || this.actionType_ == StartGameAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((StartGameAction.Builder) StartGameAction.newBuilder((StartGameAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 4;
    }

    private void clearStartGame() {
        if (this.actionTypeCase_ == 4) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    @Override
    public boolean hasSetHokm() {
        return this.actionTypeCase_ == 5;
    }

    @Override
    public SetHokmAction getSetHokm() {
        if (this.actionTypeCase_ == 5) {
            return (SetHokmAction) this.actionType_;
        }
        return SetHokmAction.getDefaultInstance();
    }

    private void setSetHokm(SetHokmAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 5;
    }

    private void mergeSetHokm(SetHokmAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 5 || this.actionType_ == SetHokmAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((SetHokmAction.Builder) SetHokmAction.newBuilder((SetHokmAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 5;
    }

    private void clearSetHokm() {
        if (this.actionTypeCase_ == 5) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    @Override
    public boolean hasPlayCard() {
        return this.actionTypeCase_ == 6;
    }

    @Override
    public PlayCardAction getPlayCard() {
        if (this.actionTypeCase_ == 6) {
            return (PlayCardAction) this.actionType_;
        }
        return PlayCardAction.getDefaultInstance();
    }

    private void setPlayCard(PlayCardAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 6;
    }

    private void mergePlayCard(PlayCardAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 6 || this.actionType_ == PlayCardAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((PlayCardAction.Builder) PlayCardAction.newBuilder((PlayCardAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 6;
    }

    private void clearPlayCard() {
        if (this.actionTypeCase_ == 6) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    @Override
    public boolean hasLeft() {
        return this.actionTypeCase_ == 7;
    }

    @Override
    public LeftTheGameAction getLeft() {
        if (this.actionTypeCase_ == 7) {
            return (LeftTheGameAction) this.actionType_;
        }
        return LeftTheGameAction.getDefaultInstance();
    }

    private void setLeft(LeftTheGameAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 7;
    }

    private void mergeLeft(LeftTheGameAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 7 || this.actionType_ == LeftTheGameAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((LeftTheGameAction.Builder) LeftTheGameAction.newBuilder((LeftTheGameAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 7;
    }

    private void clearLeft() {
        if (this.actionTypeCase_ == 7) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    @Override
    public boolean hasIsBack() {
        return this.actionTypeCase_ == 8;
    }

    @Override
    public CameBackAction getIsBack() {
        if (this.actionTypeCase_ == 8) {
            return (CameBackAction) this.actionType_;
        }
        return CameBackAction.getDefaultInstance();
    }

    private void setIsBack(CameBackAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 8;
    }

    private void mergeIsBack(CameBackAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 8 || this.actionType_ == CameBackAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((CameBackAction.Builder) CameBackAction.newBuilder((CameBackAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 8;
    }

    private void clearIsBack() {
        if (this.actionTypeCase_ == 8) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    @Override
    public boolean hasUpdateMe() {
        return this.actionTypeCase_ == 9;
    }

    @Override
    public UpdateMeAction getUpdateMe() {
        if (this.actionTypeCase_ == 9) {
            return (UpdateMeAction) this.actionType_;
        }
        return UpdateMeAction.getDefaultInstance();
    }

    private void setUpdateMe(UpdateMeAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 9;
    }

    private void mergeUpdateMe(UpdateMeAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 9 || this.actionType_ == UpdateMeAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((UpdateMeAction.Builder) UpdateMeAction.newBuilder((UpdateMeAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 9;
    }

    private void clearUpdateMe() {
        if (this.actionTypeCase_ == 9) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    @Override
    public boolean hasContinueGame() {
        return this.actionTypeCase_ == 10;
    }

    @Override
    public ContinueGameAction getContinueGame() {
        if (this.actionTypeCase_ == 10) {
            return (ContinueGameAction) this.actionType_;
        }
        return ContinueGameAction.getDefaultInstance();
    }

    private void setContinueGame(ContinueGameAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 10;
    }

    private void mergeContinueGame(ContinueGameAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 10 || this.actionType_ == ContinueGameAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((ContinueGameAction.Builder) ContinueGameAction.newBuilder((ContinueGameAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 10;
    }

    private void clearContinueGame() {
        if (this.actionTypeCase_ == 10) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    public static Action parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Action parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Action parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Action parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Action parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Action parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Action parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Action parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Action parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Action parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Action parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Action parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Action prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Action getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Action> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        Action defaultInstance = new Action();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Action.class, defaultInstance);
    }
}
