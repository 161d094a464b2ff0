/*
 * Read-only accessors shared by Action and its Builder, whose getters forward to the Action they
 * wrap, so callers can read either one.
 */
package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ActionOrBuilder extends MessageLiteOrBuilder {
    Action.ActionTypeCase getActionTypeCase();

    /**
     * Each alternative's getter returns that type's default instance when a different alternative
     * is set; use the matching has method to tell them apart.
     */
    ContinueGameAction getContinueGame();

    @Override
    MessageLite getDefaultInstanceForType();

    EditPositionsAction getEditPositions();

    CameBackAction getIsBack();

    LeftTheGameAction getLeft();

    PlayCardAction getPlayCard();

    SetHokmAction getSetHokm();

    StartGameAction getStartGame();

    int getStateId();

    String getUid();

    ByteString getUidBytes();

    UpdateMeAction getUpdateMe();

    boolean hasContinueGame();

    boolean hasEditPositions();

    boolean hasIsBack();

    boolean hasLeft();

    boolean hasPlayCard();

    boolean hasSetHokm();

    boolean hasStartGame();

    boolean hasUpdateMe();

    boolean isInitialized();
}
