package app.calvotor.text;

/**
 * Lower-case markers that tell a Persian-speaking environment: the language code of the Persian
 * locale and substrings of Iran's time-zone ids.
 */
public final class RegionMarkers {

    private RegionMarkers() {
    }

    public static String getLanguageCode() {
        return "fa";
    }

    /** Matches "Asia/Tehran". */
    public static String getTimeZoneMarker() {
        return "tehran";
    }

    /** Matches the legacy zone id "Iran". */
    public static String getAlternateTimeZoneMarker() {
        return "iran";
    }

    /** The single-player save's file name in the app's data dir. */
    public static String singlePlayerSaveName() {
        return "single_player.state";
    }

    /** The folder under filesDir that holds the hosted games' saves, one file per game code. */
    public static String multiplayerSavesDir() {
        return "multiplayer_games";
    }
}
