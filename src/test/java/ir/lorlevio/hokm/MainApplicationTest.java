/*
 * Checks under Robolectric that the app starts as MainApplication with its notification channel
 * and push topics in place. It also checks that the messaging service turns a pushed data message
 * into a notification.
 */
package ir.lorlevio.hokm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

  @Test
  public void startsWithPushSetUpAndTopicsSubscribed() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
    NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    // The channel is looked up by the same name it displays.
    assertEquals("Notifications", nm.getNotificationChannel("Notifications").getName().toString());
    assertTrue(FirebaseMessaging.getInstance().getTopics().containsAll(List.of("all", "google")));
  }

  @Test
  public void pushedMessageIsShownAsNotification() {
    MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    // The title and body keys in the message data become the notification's title and text.
    service.onMessageReceived(new RemoteMessage(Map.of("title", "New cards", "body", "Come and play")));

    NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> shown = shadowOf(nm).getAllNotifications();
    // One message gives exactly one notification, on the channel created at start and with the
    // app's notification icon.
    assertEquals(1, shown.size());
    Notification n = shown.get(0);
    assertEquals("Notifications", n.getChannelId());
    assertEquals(R.drawable.notification_icon, n.getSmallIcon().getResId());
    assertEquals("New cards", n.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Come and play", n.extras.getString(Notification.EXTRA_TEXT));
  }
}
