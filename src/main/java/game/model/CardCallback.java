package game.model;

/** Receives the card a seat plays. */
public interface CardCallback {
    void onCardChosen(Card card);
}
