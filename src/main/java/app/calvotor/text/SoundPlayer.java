package app.calvotor.text;

import android.content.Context;
import android.media.SoundPool;

import ir.lorlevio.hokm.R;

/**
 * Plays the game's short sound effects, unless the player muted them in the settings.
 */
public final class SoundPlayer {
    private static SoundPlayer instance;

    private final SoundPool pool = new SoundPool.Builder().setMaxStreams(2).build();
    private final int winSound;
    private boolean loaded;
    private boolean playWhenLoaded;

    private SoundPlayer(Context context) {
        pool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            loaded = status == 0;
            if (playWhenLoaded) playWinSound();
        });
        winSound = pool.load(context, R.raw.win, 1);
    }

    public static synchronized SoundPlayer getInstance(Context context) {
        if (instance == null) instance = new SoundPlayer(context.getApplicationContext());
        return instance;
    }

    public void playWinSound() {
        if (Preferences.sfxMuted) return;
        playWhenLoaded = !loaded;
        if (loaded) pool.play(winSound, 1f, 1f, 1, 0, 1f);
    }
}
