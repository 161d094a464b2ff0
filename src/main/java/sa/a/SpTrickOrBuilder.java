package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view shared by SpTrick and its Builder. Starter and winner are uint32 held in an int; an
 * unset value reads as 0, the same as an explicit 0.
 */
public interface SpTrickOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Serializable Trick
     * </pre>
     *
     * <code>repeated uint32 cards = 1;</code>
     *
     * @return A list containing the cards.
     */
    List<Integer> getCardsList();

    /**
     * <pre>
     * Serializable Trick
     * </pre>
     *
     * <code>repeated uint32 cards = 1;</code>
     *
     * @return The count of cards.
     */
    int getCardsCount();

    /**
     * <pre>
     * Serializable Trick
     * </pre>
     *
     * <code>repeated uint32 cards = 1;</code>
     *
     * @param index The index of the element to return.
     * @return The cards at the given index.
     */
    int getCards(int index);

    /**
     * <code>uint32 starter = 2;</code>
     *
     * @return The starter.
     */
    int getStarter();

    /**
     * <code>uint32 winner = 3;</code>
     *
     * @return The winner.
     */
    int getWinner();

    /**
     * The default has no cards, starter 0 and winner 0.
     */
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
