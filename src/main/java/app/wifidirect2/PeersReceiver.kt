/*
 * Forwards the peer list carried by each peers-changed broadcast into the producer of
 * WifiP2pCalls.observePeers, and sends nothing when a broadcast lacks that list.
 */
package app.wifidirect2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.p2p.WifiP2pDeviceList
import app.util.extra
import kotlinx.coroutines.channels.ProducerScope

/** receiver of Wi-Fi peers */
internal class PeersReceiver(private val producer: ProducerScope<WifiP2pDeviceList>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action that reaches this receiver is ignored.
        if (intent.action == "android.net.wifi.p2p.PEERS_CHANGED") {
            (intent.extra("wifiP2pDeviceList") as WifiP2pDeviceList?)?.let { peers -> producer.trySend(peers) }
        }
    }
}
