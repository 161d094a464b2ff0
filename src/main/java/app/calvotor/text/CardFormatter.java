package app.calvotor.text;

/**
 * Formats numbers and texts in the locale of the current GameText mode.
 */
public final class CardFormatter {

    private CardFormatter() {
    }

    public static String format(String format, Object... args) {
        return String.format(GameText.getLocale(), format, args);
    }
}
