package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view shared by GameState and its Builder. A Builder wraps each list in an unmodifiable
 * view. getLastTrick never returns null; when hasLastTrick is false it gives Trick's default
 * instance.
 */
public interface GameStateOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return The turn.
     */
    int getTurn();

    /**
     * @return A list containing the table.
     */
    List<Integer> getTableList();
    /**
     * @return The count of table.
     */
    int getTableCount();
    /**
     * @param index The index of the element to return.
     * @return The table at the given index.
     */
    int getTable(int index);

    /**
     * @return A list containing the scores.
     */
    List<Integer> getScoresList();
    /**
     * @return The count of scores.
     */
    int getScoresCount();
    /**
     * @param index The index of the element to return.
     * @return The scores at the given index.
     */
    int getScores(int index);

    /**
     * @return A list containing the playerNumCards.
     */
    List<Integer> getPlayerNumCardsList();
    /**
     * @return The count of playerNumCards.
     */
    int getPlayerNumCardsCount();
    /**
     * @param index The index of the element to return.
     * @return The playerNumCards at the given index.
     */
    int getPlayerNumCards(int index);

    /**
     * @return Whether the lastTrick field is set.
     */
    boolean hasLastTrick();
    /**
     * @return The lastTrick.
     */
    Trick getLastTrick();

    /**
     * Always true for GameState, whose memoized initialized flag is fixed at 1.
     */
    boolean isInitialized();
}
