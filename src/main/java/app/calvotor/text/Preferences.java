package app.calvotor.text;

import android.content.Context;

import app.storage.Prefs;

/**
 * The player's own settings and record: whether sound effects are muted, and games won and lost.
 */
public final class Preferences {
    /** Read by the sound player; loaded from the settings by load(). */
    public static boolean sfxMuted;

    private final Context context;

    private Preferences(Context context) {
        this.context = context;
    }

    public static Preferences getInstance(Context context) {
        return new Preferences(context.getApplicationContext());
    }

    public static void load(Context context) {
        sfxMuted = Prefs.getInstance(context).getBoolean("sfx_muted", false);
    }

    public void setSfxMuted(Context context, boolean muted) {
        sfxMuted = muted;
        Prefs.getInstance(context).putBoolean("sfx_muted", muted).apply();
    }

    public void recordWin() {
        Prefs prefs = Prefs.getInstance(context);
        prefs.putInt("wins", prefs.getInt("wins", 0) + 1).apply();
    }

    public void recordLoss() {
        Prefs prefs = Prefs.getInstance(context);
        prefs.putInt("losses", prefs.getInt("losses", 0) + 1).apply();
    }
}
