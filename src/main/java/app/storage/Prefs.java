/*
 * Wraps one private SharedPreferences file. Getters read straight from the file. Each put goes
 * into a single editor that the instance opens on its first put and keeps until apply() or save()
 * hands it over. Every factory method returns a new instance, so two instances keep separate
 * pending editors, and neither flushes nor sees the other's unsaved puts.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store. Reads see what is stored; puts are held until apply() (or save(), which
 * writes at once) stores them together.
 */
public final class Prefs {
    private final SharedPreferences preferences;
    /**
     * Null until the first put after construction or after the last apply()/save(); edit() creates
     * it when it is needed.
     */
    private SharedPreferences.Editor pending;

    private Prefs(Context context) {
        preferences = context.getSharedPreferences("hokm", Context.MODE_PRIVATE);
    }

    public static Prefs getInstance(Context context) {
        return new Prefs(context);
    }

    public static Prefs of(Context context) {
        return getInstance(context);
    }

    public static Prefs get(Context context) {
        return getInstance(context);
    }

    public static Prefs with(Context context) {
        return getInstance(context);
    }

    /** The key of the i-th digit (0..4) of the last private game code entered. */
    public static String lastCodeKey(int i) {
        // Digits are stored under keys numbered from 1: lastCodeKey(0) gives
        // multiplayer_join_last_code_1 and lastCodeKey(4) ends in _5.
        return "multiplayer_join_last_code_" + (i + 1);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public Prefs putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public Prefs putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public Prefs putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public Prefs putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public void apply() {
        // apply() makes the batch visible to reads at once and writes it to disk in the
        // background; with no put pending, nothing happens.
        if (pending != null) pending.apply();
        pending = null;
    }

    public void save() {
        // commit() blocks until the batch is on disk; its success result is dropped.
        if (pending != null) pending.commit();
        pending = null;
    }

    private SharedPreferences.Editor edit() {
        if (pending == null) pending = preferences.edit();
        return pending;
    }
}
