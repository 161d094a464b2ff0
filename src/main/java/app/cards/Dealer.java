/*
 * Base for one seat in a four-seat card game. Subclasses answer the choice callbacks and receive
 * table events. resumeState rebuilds a saved position by replaying events in a fixed order: first
 * the setup calls, then this seat's rebuilt hand passed to setHand, then every played hand, and
 * finally the deck cards, each sent to its seat.
 */
package app.cards;

import java.util.ArrayList;
import java.util.List;

public abstract class Dealer {


  public abstract Card chooseCard();
  public abstract void onCardPlayed(int location, Card card);

  public abstract void onHokmSet(int hokm);

  public abstract void onHakemSet(int hakem);

  public abstract void onHandDealt(int seat);

  public abstract void setHand(List<? extends Card> cardHand) throws Exception;

  public abstract int chooseHokm(List<? extends Card> hand);

    /**
     * This seat's hand is built from deckSharedWith plus the card this seat played in each Hand.
     * Deck cards are dealt one per seat in turn, so this seat gets at most one of them.
     */
    public void resumeState(List<? extends Hand> ishouHands, List<? extends Card> deck, List<? extends Card> deckSharedWith, int firstPosition, int rowToClear, int colToClear, int mySeat) throws Exception {

        // Clear table
        onHandDealt(mySeat);
        // The setup events come before setHand, so a subclass learns its seat and both settings
        // before it sees its cards.
        onHakemSet(colToClear);
        onHokmSet(rowToClear);

        List<Card> myHand = new ArrayList<>(deckSharedWith);

    for (Hand h : ishouHands) {
      myHand.add(h.cards[mySeat]);
    }

    int lastPosition = firstPosition + 4;
    // Seat that receives the first card of the deck
    int kittyPosition = (lastPosition - deck.size()) % 4;
    for (int i = 0; i < deck.size(); i++) {
      if (kittyPosition == mySeat) {
        myHand.add(deck.get(i));
        break;
      } else {
        // Check the next person
        kittyPosition = (kittyPosition + 1) % 4;
      }

    }

    setHand(myHand);
    for (Hand h : ishouHands) {
      // Plays start at the hand's offset seat and wrap around, so offset 2 replays seats 2, 3, 0,
      // 1.
      for (int i = h.offset; i < h.offset + 4; i++) {
        onCardPlayed(i % 4, h.cards[i % 4]);
      }
    }

    // Place the deck cards, one seat after another
    int drawingIndex = (lastPosition - deck.size()) % 4;
    for (Card card : deck) {
      onCardPlayed(drawingIndex, card);
      drawingIndex = (drawingIndex + 1) % 4;
    }
  }
}
