package app.calvotor.text;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Marks a saved game as in progress, or as over, by a state file beside it.
 */
public final class SavedGames {

    private SavedGames() {
    }

    static File stateFile(Context context, String name) {
        return new File(HistoryFiles.getHistoryDir(context), name + ".state");
    }

    public static void markInProgress(Context context, String name) throws IOException {
        File file = stateFile(context, name);
        file.getParentFile().mkdirs();
        file.createNewFile();
    }

    public static void markGameOver(Context context, String name) {
        stateFile(context, name).delete();
    }
}
