/*
 * Builds and posts one notification from fixed content, with a click action that either opens an
 * activity, optionally with a parent activity in the back stack, or views a URI. When
 * launchActivity is set, the click first goes through NotificationActivity, which dismisses the
 * stored entry and then asks the same shared ActionIntentFactory for the real target. Otherwise
 * the factory's PendingIntent is attached directly. Images load asynchronously in a chain, large
 * icon first and then big picture, and only the last callback posts the notification.
 */
package backend.services.notifications;

import aa.h_2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import c9.l_2;
import c9.t_2;

import images.ImageLoader;

import java.util.List;

import model.NotificationAction;
import model.NotificationActionType;
import model.NotificationStyle;

public final class NotificationPoster {
    /**
     * Serves both as the notification id and as the PendingIntent request code, so notifications
     * with different ids get separate PendingIntents and reposting the same id replaces the
     * earlier one.
     */
    private final int notificationId;
    private final String title;
    private final String text;
    private final String bigText;
    private final int priority;
    private final String image;
    private final String bigImage;
    private final int smallIcon;
    private final NotificationStyle style;
    private final NotificationAction action;
    /**
     * True sends the click through NotificationActivity instead of straight to the action target.
     */
    private final boolean launchActivity;
    public static final ActionIntentFactory factory = new ActionIntentFactory();

    public static final class ActionIntentFactory {
        /**
         * Returns null for an ACTIVITY target that does not split into one or two parts. An
         * unknown class name makes Class.forName throw ClassNotFoundException, which is rethrown
         * unwrapped.
         */
        public final PendingIntent createPendingIntent(Context context, int requestId, NotificationActionType actionId, String actionTarget, int flags) {
            try {
                switch (actionId) {
                    case ACTIVITY: {
                        // either a single activity class, or a parent and a child activity class separated by a space
                        List<String> path = h_2.v0(actionTarget, new String[]{" "}, false, 0, 6, null);
                        if (path.size() == 1) {
                            // With one part, the whole target is the class name, and NEW_TASK with
                            // CLEAR_TASK starts the activity as the only one in a fresh task.
                            return PendingIntent.getActivity(context, requestId,
                                    new Intent(context, Class.forName(actionTarget)).addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    ), flags);
                        } else if (path.size() == 2) {
                            // For a target such as "a.Main a.Detail", addParentStack takes the
                            // parents declared for a.Main, and intents are built for a.Main and
                            // then a.Detail. The returned PendingIntent comes from that builder
                            // with the given request code and flags.
                            TaskStackBuilder stackBuilder = TaskStackBuilder.r(context);
                            Class<?> mainActivityClass = Class.forName(path.get(0));
                            stackBuilder.addParentStack(mainActivityClass);
                            stackBuilder.d(new Intent(context, mainActivityClass));
                            return stackBuilder.d(new Intent(context, Class.forName(path.get(1)))).getPendingIntent(requestId, flags);
                        } else {
                            return null;
                        }
                    }
                    case LINK: {
                        // Opens the target URI in whichever app handles ACTION_VIEW for it, in a
                        // new task.
                        return PendingIntent.getActivity(
                                context, requestId,
                                new Intent(Intent.ACTION_VIEW, Uri.parse(actionTarget))
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                                flags
                        );
                    }
                    default:
                        throw new l_2();
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private ActionIntentFactory() {}

        // rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public NotificationPoster(
            int notificationId, String title, String text, String bigText, int priority,
            String image, String bigImage, int smallIcon, NotificationStyle style, NotificationAction action, boolean launchActivity
    ) {
        this.notificationId = notificationId;
        this.title = title;
        this.text = text;
        this.bigText = bigText;
        this.priority = priority;
        this.image = image;
        this.bigImage = bigImage;
        this.smallIcon = smallIcon;
        this.style = style;
        this.action = action;
        this.launchActivity = launchActivity;
    }

    public final void show(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "backend.services.notifications")
                .t(this.priority)
                .j(this.title)
                .i(this.text)
                .r(this.smallIcon);
        final PendingIntent pendingIntent;
        if (this.launchActivity) {
            // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request code, so these
            // extras replace stale ones. FLAG_IMMUTABLE keeps them from being changed by whoever
            // sends it.
            pendingIntent = PendingIntent.getActivity(
                    context,
                    this.notificationId,
                    new Intent(context, NotificationActivity.class)
                            .putExtra("id", this.notificationId)
                            .putExtra("action", this.action.getType())
                            .putExtra("extra", this.action.getExtra())
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT
            );
        } else {
            pendingIntent = factory.createPendingIntent(
                    context, this.notificationId, this.action.getType(), this.action.getExtra(),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT
            );
        }
        final NotificationCompat.Builder notificationBuilder = builder.h(pendingIntent).e(true);
        // A big-text style set here is replaced if the big picture later loads, because
        // notifyWithBigPicture calls setStyle again.
        if (this.style == NotificationStyle.BIG_TEXT) {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().h(this.bigText));
        }
        // the large icon is loaded first, then the big picture; the notification is posted once both have loaded
        ImageLoader.load(context, this.image, bitmap -> loadBigPicture(notificationBuilder, context, this, bitmap));
    }

    private static t_2 loadBigPicture(NotificationCompat.Builder builder, Context context, NotificationPoster poster, Bitmap bitmap) {
        // A null bitmap leaves the large icon unset; the big picture is requested either way.
        if (bitmap != null)
            builder.setLargeIcon(bitmap);
        ImageLoader.load(context, poster.bigImage, bitmap2 -> notifyWithBigPicture(builder, context, poster, bitmap2));
        return t_2.a;
    }

    private static t_2 notifyWithBigPicture(NotificationCompat.Builder builder, Context context, NotificationPoster poster, Bitmap bitmap) {
        if (bitmap != null) {
            builder.setStyle(
                    new NotificationCompat.BigPictureStyle().i(bitmap)
            );
        }
        // Posting happens only here, so the notification appears only after both image callbacks
        // have run; notify with an id already shown replaces that notification.
        NotificationManagerCompat.from(context).notify(poster.notificationId, builder.b());
        return t_2.a;
    }
}
