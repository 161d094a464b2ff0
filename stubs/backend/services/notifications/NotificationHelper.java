package backend.services.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the notification service of the backend SDK, which can't be had here: init creates
 * the channel that the SDK's notifications are posted on.
 */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "backend.services.notifications";

    private NotificationHelper() {
    }

    public static void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
