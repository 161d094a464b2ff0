/*
 * Turns each connection-state broadcast into one P2pConnectionState sent into the producer scope
 * that WifiP2pCalls.observeConnectionState creates and registers for this action.
 */
package app.wifidirect2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import app.util.extra
import kotlinx.coroutines.channels.ProducerScope

/** receiver of connection state changes */
internal class ConnectionStateReceiver(private val producer: ProducerScope<P2pConnectionState>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.net.wifi.p2p.CONNECTION_STATE_CHANGE") {
            // Each extra is cast to a nullable type, so a missing one becomes a null field of the
            // state; the trySend result is not checked.
            val wifiP2pInfo = intent.extra("wifiP2pInfo") as WifiP2pInfo?
            val networkInfo = intent.extra("networkInfo") as NetworkInfo?
            val p2pGroupInfo = intent.extra("p2pGroupInfo") as WifiP2pGroup?
            producer.trySend(P2pConnectionState(wifiP2pInfo, networkInfo, p2pGroupInfo))
        }
    }
}
