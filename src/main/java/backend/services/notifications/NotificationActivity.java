/*
 * Handles a tap on a notification that was routed through this activity. It reads the notification
 * id, action type and action target from the launching intent, clears the stored notification,
 * then rebuilds the real click target with NotificationPoster.factory and fires it. The activity
 * shows nothing and finishes itself in handleIntent, and onPause turns off its exit animation so
 * the hop is not seen.
 */
package backend.services.notifications;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.o_2;

import java.io.Serializable;

import model.NotificationActionType;

import storage.NotificationDatabase;
import storage.NotificationEntry;
import storage.NotificationQueries;

public final class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context outlives this activity, which finishes within handleIntent, and
        // it is what the dismissal callback and the database use.
        Context context = getApplicationContext();
        Intent intent = getIntent();
        handleIntent(context, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // disable the transition animation for this activity
        overridePendingTransition(0, 0);
    }

    private void handleIntent(Context context, Intent intent) {
        try {
            int id = intent.getIntExtra("id", 0);
            Serializable action = intent.getSerializableExtra("action");
            // Each missing extra ends the activity without doing anything; the checks run in the
            // order action, extra, id.
            if (action == null) {
                finish();
                return;
            }
            String extra = intent.getStringExtra("extra");
            if (extra == null) {
                finish();
                return;
            }
            if (id == 0) {
                // an id of 0 means the "id" extra was missing
                finish();
                return;
            }
            // remove the stored notification before running its action
            NotificationHelper.INSTANCE.dismiss(context, o_2.f(new NotificationEntry[]{new NotificationEntry(id)}), () -> {}, t -> dismissNotification(context, id, t));
            PendingIntent pendingIntent = NotificationPoster.factory.createPendingIntent(
                    context, id, (NotificationActionType)action, extra, PendingIntent.FLAG_IMMUTABLE
            );
            // A null result comes from an ACTIVITY target that is not one or two space-separated
            // class names, and in that case nothing is launched.
            if (pendingIntent != null) {
                pendingIntent.send();
            }
            finish();
        } catch (Throwable e) {
            // send() can throw PendingIntent.CanceledException, a checked exception, which is
            // rethrown unwrapped here.
            throw sneakyThrow(e);
        }
    }

    private static void dismissNotification(Context context, int id, Exception t) {
        try {
            NotificationDatabase db = new NotificationDatabase(context);
            try {
                NotificationQueries.delete(db, new NotificationEntry(id));
            } catch (Exception e) {
                try {
                    db.close();
                } catch (Exception ignored) {
                }
                throw e;
            } catch (Throwable e) {
                db.close();
                throw e;
            }
            db.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
