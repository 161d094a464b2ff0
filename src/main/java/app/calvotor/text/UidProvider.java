package app.calvotor.text;

import android.content.Context;

import java.util.UUID;

import app.storage.Prefs;

/**
 * This player's id in multiplayer games: made once, then kept in the settings.
 */
public final class UidProvider {

    private UidProvider() {
    }

    public static String getUid(Context context) {
        Prefs prefs = Prefs.getInstance(context);
        String uid = prefs.getString("uid", "");
        if (uid.isEmpty()) {
            uid = UUID.randomUUID().toString();
            prefs.putString("uid", uid).save();
        }
        return uid;
    }
}
