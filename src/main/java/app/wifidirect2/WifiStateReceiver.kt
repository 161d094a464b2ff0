/*
 * Reduces Wi-Fi P2P state broadcasts to a stream of enabled or disabled booleans, keeping the last
 * state in an IntRef shared with WifiP2pCalls.observeWifiState so that repeats are not sent again.
 */
package app.wifidirect2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.p2p.WifiP2pManager
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

/** receiver of wifi state changes */
internal class WifiStateReceiver(
    private val state: Ref.IntRef,
    private val producer: ProducerScope<Boolean>,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.net.wifi.p2p.STATE_CHANGED") {
            val value = intent.getIntExtra("wifi_p2p_state", -1)
            // -1 means the extra was absent; repeats are filtered, so enabled, enabled, disabled
            // emits true and then false.
            if (value != -1 && value != state.element) {
                state.element = value
                producer.trySend(value == WifiP2pManager.WIFI_P2P_STATE_ENABLED)
            }
        }
    }
}
