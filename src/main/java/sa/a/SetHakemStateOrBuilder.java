package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read side shared by SetHakemState and its Builder, so fields can be read from either without
 * building.
 */
public interface SetHakemStateOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return The turn.
     */
    int getTurn();

    /**
     * @return The card.
     */
    int getCard();

    /**
     * @return A list containing the tableCards.
     */
    List<Integer> getTableCardsList();
    /**
     * @return The count of tableCards.
     */
    int getTableCardsCount();
    /**
     * @param index The index of the element to return.
     * @return The tableCards at the given index.
     */
    int getTableCards(int index);

    /**
     * @return The cardIndex.
     */
    int getCardIndex();

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Always true here, since the memoized initialized state is fixed at 1.
     */
    boolean isInitialized();
}
