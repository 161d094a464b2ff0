/*
 * Sets up process-wide services when the application starts. onCreate first runs setupLibraries,
 * which initializes the push notifier, the startup helper and remote config in that order. It then
 * subscribes the device to two Firebase Cloud Messaging topics.
 */
package com.evnelia.actvs;

import android.util.Log;

import base.BaseApplication;
import notification.Notifier;
import notification.NotifierConfig;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import startup.Startup;

import config.RemoteConfig;

import ir.lorlevio.hokm.R;

public class MainApplication extends BaseApplication {

    /**
     * Completion listeners for the topic subscriptions; they log when the task completes, success
     * or failure alike.
     */
    private static void onAllTopicSubscribed(Task<Void> task) {
        Log.d("MainApplication", "subscribed to all topic");
    }

    private static void onCafebazaarTopicSubscribed(Task<Void> task) {
        Log.d("MainApplication", "subscribed to cafebazaar topic");
    }

    public void setupLibraries() {
        Notifier.initialize(this, new NotifierConfig(92, "com.example.hokm", "https://notify.example/api", 20L, true, "Notifications", R.drawable.notification_icon));
        Startup.init(this);
        RemoteConfig.init(this);
    }

    public void subscribeToTopics() {
        // The two subscriptions are started one after the other, and neither waits for the other
        // to complete.
        FirebaseMessaging.getInstance().subscribeToTopic("all")
                .addOnCompleteListener(MainApplication::onAllTopicSubscribed);

        FirebaseMessaging.getInstance().subscribeToTopic("cafebazaar")
                .addOnCompleteListener(MainApplication::onCafebazaarTopicSubscribed);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setupLibraries();
        subscribeToTopics();
    }
}
