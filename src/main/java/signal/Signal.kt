package signal

/** A signal strength in dBm as a level from 0 (weakest) to 4. */
fun signalLevel(rssi: Int): Int = when {
    rssi >= -55 -> 4
    rssi >= -67 -> 3
    rssi >= -78 -> 2
    rssi >= -89 -> 1
    else -> 0
}
