package game.model;

import app.cards.Hand;

/**
 * A finished trick on the table: its cards by seat, the seat that led it and the seat that won it.
 */
public class Trick2 extends Hand {
    public final Card[] cards;
    public final int starter;
    public final int winner;

    public Trick2(Card[] cards, int starter, int winner) {
        super(cards, starter, winner);
        this.cards = cards.clone();
        this.starter = starter;
        this.winner = winner;
    }
}
