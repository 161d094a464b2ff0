/*
 * Application startup: onCreate first sets up push messaging, notifications and remote config,
 * then subscribes to the "all" and "google" messaging topics. Configuring these services at
 * application level makes them ready before any activity runs.
 */
package ir.lorlevio.hokm;

import backend.services.notifications.NotificationHelper;
import backend.services.rc.RemoteConfigService;

import base.BaseApplication;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import messaging.PushConfig;
import messaging.PushMessenger;

public class MainApplication extends BaseApplication {

    public void initServices() {
        // The push settings are passed to PushConfig by position; its constructor defines their
        // meaning.
        PushConfig pushConfig = new PushConfig(
                137,
                "com.example.hokm",
                "https://backend.example/api",
                20L,
                true,
                "Notifications",
                R.drawable.notification_icon
        );
        PushMessenger.init(this, pushConfig);
        NotificationHelper.init(this);
        RemoteConfigService.init(this);
    }

    public void subscribeTopics() {
        // Both subscriptions run independently, and their completion handlers are empty, so
        // failures are not reported.
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(MainApplication::onAllTopicSubscribed);
        FirebaseMessaging.getInstance().subscribeToTopic("google").addOnCompleteListener(MainApplication::onGoogleTopicSubscribed);
    }

    private static void onAllTopicSubscribed(Task<Void> task) {
    }

    private static void onGoogleTopicSubscribed(Task<Void> task) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initServices();
        subscribeTopics();
    }
}
