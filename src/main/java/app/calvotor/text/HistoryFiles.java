package app.calvotor.text;

import android.content.Context;

import java.io.File;

/**
 * Where the single-player game is saved: the game itself, and the mark that it is still in progress
 * (see SavedGames). A game can be continued while both exist.
 */
public final class HistoryFiles {

    private HistoryFiles() {
    }

    public static File getHistoryDir(Context context) {
        return new File(context.getFilesDir(), "history");
    }

    public static File getHistoryFile(Context context) {
        return new File(getHistoryDir(context), "game.json");
    }

    public static File getSavedGameFile(Context context) {
        return getHistoryFile(context);
    }

    public static File getSavedStateFile(Context context) {
        return SavedGames.stateFile(context, "game");
    }
}
