/*
 * Keeps one SoundPool for the process, with the win and lose samples loaded as soon as the
 * instance is built. The load listener records which samples finished loading. play starts a
 * loaded sample at once, and otherwise stores it in pending so the listener starts it when its
 * load completes. Preferences.sfxMuted is checked on every play, including the delayed one.
 */
package app.calvotor.text;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashSet;
import java.util.Set;

import ir.lorlevio.hokm.R;

/**
 * Plays the game's short sound effects, unless the player muted them in the settings. A sound asked
 * for before it has loaded plays once it has.
 */
public final class SoundPlayer {
    private static SoundPlayer instance;

    /**
     * At most two sound effects can sound at the same time.
     */
    private final SoundPool pool = new SoundPool.Builder().setMaxStreams(2).build();
    private final int winSound;
    private final int loseSound;
    private final Set<Integer> loaded = new HashSet<>();
    /**
     * Holds a single waiting sample, and 0 means none is waiting. A request for another unloaded
     * sound replaces the earlier one.
     */
    private int pending;

    private SoundPlayer(Context context) {
        pool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            if (status == 0) loaded.add(sampleId);
            // After a failed load (status not 0), play finds the sample still unloaded and keeps
            // it pending without playing it.
            if (sampleId == pending) play(sampleId);
        });
        winSound = pool.load(context, R.raw.win, 1);
        loseSound = pool.load(context, R.raw.lose, 1);
    }

    public static synchronized SoundPlayer getInstance(Context context) {
        if (instance == null) instance = new SoundPlayer(context.getApplicationContext());
        return instance;
    }

    public void playWinSound() {
        play(winSound);
    }

    public void playLoseSound() {
        play(loseSound);
    }

    private void play(int sample) {
        if (Preferences.sfxMuted) return;
        // Clears pending when the sample is ready. For example, a win asked for before loading
        // sets pending to winSound, and the listener plays it later.
        pending = loaded.contains(sample) ? 0 : sample;
        if (pending == 0) pool.play(sample, 1f, 1f, 1, 0, 1f);
    }
}
