/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message's data map goes to the
 * notifier's message handler, and new registration tokens are only logged.
 */
package com.evnelia.actvs;

import notification.Notifier;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any exception from the handler is printed and swallowed, so a bad payload does not
        // escape onMessageReceived.
        try {
            Notifier.messageHandler.handle(this, remoteMessage.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String s) {
        Log.d("FirebaseMessaging", "new token received");
    }
}
