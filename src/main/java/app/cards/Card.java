/*
 * Immutable playing card stored as suit 1–4 and rank 2–14, with a one-to-one index 0–51 used for
 * equality, hashing and construction from an int. toString renders text such as "[Ace SPADES]".
 * Out-of-range values render as empty names instead of failing.
 */
package app.cards;

public class Card {
  private final int suit;

  private final int rank;

  /**
   * Ranks 2–10 print as digits and 11–14 as face names. Rank 1 also prints as a digit, and any
   * other value prints as empty.
   */
  private final String rankName() {
    switch(this.rank) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
        return String.valueOf(this.rank);
      case 11:
        return "Jack";
      case 12:
        return "Queen";
      case 13:
        return "King";
      case 14:
        return "Ace";
      default:
        return "";
    }
  }

  private final String suitName() {
    int suit = this.suit;
    String name;
    if (suit != 1) {
      if (suit != 2) {
        if (suit != 3) {
          if (suit != 4) {
            name = "";
          } else {
            name = "CLUBS";
          }
        } else {
          name = "DIAMONDS";
        }
      } else {
        name = "SPADES";
      }
    } else {
      name = "HEARTS";
    }

    return name;
  }

  /**
   * Suits occupy blocks of 13 and the rank is offset by 2, so suit 2, rank 14 gives 13 + 12 = 25.
   */
  public final int getIndex() {
    return (this.suit - 1) * 13 + this.rank - 2;
  }

  public final int getRank() {
    return this.rank;
  }

  public final int getSuit() {
    return this.suit;
  }

  @Override
  public boolean equals(Object other) {
    // Cards are equal when their indexes match, which keeps equality consistent with hashCode.
    Card that = other instanceof Card ? (Card)other : null;
    if (that == null) {
      return false;
    } else {
      return this.getIndex() == that.getIndex();
    }
  }

  @Override
  public int hashCode() {
    return this.getIndex();
  }

  @Override
  public String toString() {
    return "[" + this.rankName() + " " + this.suitName() + "]";
  }

  /**
   * Inverse of getIndex for 0–51: index 25 gives suit 25/13+1 = 2 and rank 25%13+2 = 14.
   */
  public Card(int index) {
    this(index / 13 + 1, index % 13 + 2);
  }

  /**
   * No range checks are made; any ints are stored as given.
   */
  public Card(int suit, int rank) {
    super();
    this.suit = suit;
    this.rank = rank;
  }
}
