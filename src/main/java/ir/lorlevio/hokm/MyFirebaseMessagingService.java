/*
 * Receives push messages through Firebase and hands their data map to PushMessenger, which handles
 * them.
 */
package ir.lorlevio.hokm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import messaging.PushMessenger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Any exception from handling is caught and printed, so a bad message cannot crash the
        // service.
        try {
            PushMessenger.handleMessage(this, message.getData());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String token) {
    }
}
