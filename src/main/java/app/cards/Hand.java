/*
 * Four cards played in one round, indexed by seat, with offset holding the seat that opened.
 * Equality compares a text signature built from the cards' suits and ranks.
 */
package app.cards;

import app.calvotor.text.CardFormatter;

public class Hand {
  public Card[] cards;
  public int offset;
  public int round;
  private String signature;

  public Hand(Card[] cards, int offset, int round) {
    // Only the first four entries are copied, and a shorter array makes arraycopy throw. The
    // signature below, however, reads every entry of the passed array.
    Card[] copy = new Card[4];
    this.cards = copy;
    System.arraycopy(cards, 0, copy, 0, 4);
    this.offset = offset;
    this.round = round;
    this.signature = "";
    for (Card c : cards) {
      this.signature += CardFormatter.format("%d%d", c.getSuit(), c.getRank());
    }

  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof Hand && this.signature.equals(((Hand) obj).signature);
  }
}
