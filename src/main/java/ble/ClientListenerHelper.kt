package ble

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.ble.observer.ServerObserver

/** Tells the host which phones connect to its GATT server and which leave. */
class ClientListenerHelper(private val listener: Listener) : ServerObserver {

    interface Listener {
        fun onClientConnected(device: BluetoothDevice)
        fun onClientDisconnected(device: BluetoothDevice)
    }

    override fun onServerReady() {}

    override fun onDeviceConnectedToServer(device: BluetoothDevice) = listener.onClientConnected(device)

    override fun onDeviceDisconnectedFromServer(device: BluetoothDevice) = listener.onClientDisconnected(device)
}
