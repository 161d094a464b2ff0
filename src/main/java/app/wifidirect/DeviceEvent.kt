package app.wifidirect

import android.net.wifi.p2p.WifiP2pDevice

/** What Wi-Fi Direct discovery finds: peers, and the game services they announce. */
sealed class DeviceEvent {
    object Clear : DeviceEvent()
    class DeviceFound(val device: WifiP2pDevice) : DeviceEvent()
    class ServiceFound(val instanceName: String, val registrationType: String, val device: WifiP2pDevice?) : DeviceEvent()
}
