package messaging;

/**
 * Stand-in for the push SDK's configuration: the app's version and package, the push backend's
 * address and timeout (unused here, as no backend is reached), and whether and how pushed messages
 * are shown: the notification channel and icon.
 */
public class PushConfig {
    final boolean showNotifications;
    final String channelName;
    final int smallIcon;

    public PushConfig(int versionCode, String packageName, String serverUrl, long timeoutSeconds,
                      boolean showNotifications, String channelName, int smallIcon) {
        this.showNotifications = showNotifications;
        this.channelName = channelName;
        this.smallIcon = smallIcon;
    }
}
