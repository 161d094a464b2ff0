/*
 * init stores the config and, from Android O, creates its channel; handleMessage then posts each
 * message's title and body as a new notification, doing nothing before init or when notifications
 * are off.
 */
package messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Map;

/**
 * Stand-in for the push SDK, which can't be had here: it holds the app's PushConfig and shows a
 * pushed message's data (title, body) as a notification on the channel the config names.
 */
public final class PushMessenger {
    private static PushConfig config;
    private static int lastId;

    private PushMessenger() {
    }

    public static void init(Context context, PushConfig pushConfig) {
        config = pushConfig;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(pushConfig.channelName, pushConfig.channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static void handleMessage(Context context, Map<String, String> data) {
        if (config == null || !config.showNotifications) return;
        PendingIntent open = PendingIntent.getActivity(context, 0,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerCompat.from(context).notify(++lastId,
                new NotificationCompat.Builder(context, config.channelName)
                        .setSmallIcon(config.smallIcon)
                        .setContentTitle(data.get("title"))
                        .setContentText(data.get("body"))
                        .setContentIntent(open)
                        .setAutoCancel(true)
                        .build());
    }
}
