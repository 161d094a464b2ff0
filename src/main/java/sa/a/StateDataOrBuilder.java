/*
 * Read accessors of the StateData message, declared so that a built message and its builder can be
 * read through one type. They cover scalar settings, a name given both as a String and as a
 * ByteString, a repeated list of int scores, and a set of nested state messages, each paired with
 * a has method that reports whether it is present.
 */
package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface StateDataOrBuilder extends
        MessageLiteOrBuilder {

    int getProtoVersion();
    boolean getAntiCheat();
    String getName();
    /**
     * Gives the same name field as getName, but as a ByteString instead of a String.
     */
    ByteString
        getNameBytes();
    int getSeqId();
    int getHakem();
    int getHokm();
    /**
     * getScoresCount and getScores(index) read this same repeated list one entry at a time.
     */
    List<Integer> getScoresList();
    int getScoresCount();
    int getScores(int index);
    int getCardsBg();
    int getGameBg();
    int getGameSpeed();
    boolean hasFirstFour();
    FirstFourState getFirstFour();
    boolean hasSetHakem();
    SetHakemState getSetHakem();
    boolean hasSecondFour();
    SecondFourState getSecondFour();
    boolean hasPlayerReady();
    PlayerReadyState getPlayerReady();
    boolean hasReadySetHakem();
    ReadySetHakemState getReadySetHakem();
    boolean hasFirstFive();
    FirstFiveState getFirstFive();
    boolean hasGame();
    GameState getGame();
    boolean hasGameStarted();
    GameStartedState getGameStarted();
    boolean hasEditPositions();
    EditPositionsState getEditPositions();
    boolean hasShowScores();
    ShowScoresState getShowScores();
    StateData.StateTypeCase getStateTypeCase();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
