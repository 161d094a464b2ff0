package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Players, card decks, tricks and rounds are repeated values; data is a single message whose
 * presence hasData reports.
 */
public interface SuperStateOrBuilder extends
    MessageLiteOrBuilder {

  java.util.List<SuperPlayer> 
      getPlayersList();
  SuperPlayer getPlayers(int index);
  int getPlayersCount();

  /**
   * @return Whether the data field is set.
   */
  boolean hasData();
  /**
   * @return The data.
   */
  StateData getData();

  /**
   * Declared as MessageLite, so reaching the concrete default instance needs a cast.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * @return A list containing the cards.
   */
  java.util.List<Integer> getCardsList();
  /**
   * @return The count of cards.
   */
  int getCardsCount();
  /**
   * @param index The index of the element to return.
   * @return The cards at the given index.
   */
  int getCards(int index);

  /**
   * @return The private.
   */
  boolean getPrivate();

  /**
   * @return The turn.
   */
  int getTurn();

  java.util.List<CardDeck> 
      getPlayerCardsList();
  CardDeck getPlayerCards(int index);
  int getPlayerCardsCount();

  /**
   * @return The cardIndex.
   */
  int getCardIndex();

  java.util.List<Trick> 
      getTricksPlayedList();
  Trick getTricksPlayed(int index);
  int getTricksPlayedCount();

  java.util.List<Round> 
      getRoundsList();
  Round getRounds(int index);
  int getRoundsCount();

  boolean isInitialized();
}
