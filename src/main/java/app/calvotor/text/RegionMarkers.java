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
}
