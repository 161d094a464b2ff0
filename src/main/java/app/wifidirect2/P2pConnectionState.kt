package app.wifidirect2

import android.net.NetworkInfo
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo

/** A Wi-Fi Direct connection change, as its broadcast tells it. */
data class P2pConnectionState(
    val wifiP2pInfo: WifiP2pInfo?,
    val networkInfo: NetworkInfo?,
    val p2pGroupInfo: WifiP2pGroup?,
)
