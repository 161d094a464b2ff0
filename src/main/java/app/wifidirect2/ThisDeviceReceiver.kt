/*
 * Forwards the local device description from each this-device-changed broadcast into the producer
 * of WifiP2pCalls.observeThisDevice; a broadcast without that extra sends nothing.
 */
package app.wifidirect2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.p2p.WifiP2pDevice
import app.util.extra
import kotlinx.coroutines.channels.ProducerScope

/** receiver of Wi-Fi device for this device changes */
internal class ThisDeviceReceiver(private val producer: ProducerScope<WifiP2pDevice>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored, even though the filter registered in observeThisDevice admits
        // only this one.
        if (intent.action == "android.net.wifi.p2p.THIS_DEVICE_CHANGED") {
            (intent.extra("wifiP2pDevice") as WifiP2pDevice?)?.let { device -> producer.trySend(device) }
        }
    }
}
