package app.calvotor.text;

/**
 * Formats numbers and texts in the locale of the current GameText mode.
 */
public final class CardFormatter {
    /** Suits 1..4: hearts, spades, diamonds, clubs. */
    private static final String[] SUIT_SYMBOLS = {"", "\u2665", "\u2660", "\u2666", "\u2663"};

    private CardFormatter() {
    }

    public static String format(String format, Object... args) {
        return String.format(GameText.getLocale(), format, args);
    }

    /** "Trick n" for hands 1..13, the number itself beyond. */
    public static String formatHandNumber(int n) {
        return n >= 1 && n <= 13 ? GameText.getText(GameText.TextKey.valueOf("score_" + n)) : format("%d", n);
    }

    /** The number n as the current language writes it in lists: 1..13 by name, the number itself beyond. */
    public static String formatNumber(int n) {
        return n >= 1 && n <= 13 ? GameText.getText(GameText.TextKey.valueOf("num_" + n)) : format("%d", n);
    }

    public static String formatSuit(int suit) {
        return suit >= 1 && suit <= 4 ? SUIT_SYMBOLS[suit] : "";
    }
}
