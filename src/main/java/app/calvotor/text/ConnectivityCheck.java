/*
 * Reports whether the active network is connected, as ConnectivityManager sees it. The answer is
 * false when the service is unavailable or when there is no active network.
 */
package app.calvotor.text;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a connected network, as ConnectivityManager reports it.
 */
public final class ConnectivityCheck {

    private ConnectivityCheck() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager is treated like having no network, so neither case throws.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Gives exactly the same answer as isConnected.
     */
    public static boolean isOnline(Context context) {
        return isConnected(context);
    }
}
