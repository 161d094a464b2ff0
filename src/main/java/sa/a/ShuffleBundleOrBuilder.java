package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by ShuffleBundle and its Builder, so callers can read cards from either.
 */
public interface ShuffleBundleOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return A list containing the cards.
   */
  List<Integer> getCardsList();
  /**
   * @return The count of cards.
   */
  int getCardsCount();
  /**
   * @param index The index of the element to return.
   * @return The cards at the given index.
   */
  int getCards(int index);

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
