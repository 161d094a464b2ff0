package game.model;

/**
 * A playing card on the table.
 */
public class Card {
    /** The card back drawable chosen in the settings, which every face-down card shows. */
    public static int cardBack;
}
