package app.ble.scan

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

/** A device a scan saw, with what the scanner last reported of it. */
class ScanResult(val device: BluetoothDevice) {
    var result: no.nordicsemi.android.support.v18.scanner.ScanResult? = null
        private set

    val address: String get() = device.address
    val rssi: Int get() = result?.rssi ?: 0
    val name: String?
        @SuppressLint("MissingPermission")
        get() = result?.scanRecord?.deviceName ?: device.name

    fun withScanResult(result: no.nordicsemi.android.support.v18.scanner.ScanResult): ScanResult = apply { this.result = result }
}
