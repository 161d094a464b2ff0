/*
 * Wraps Nordic's BleServerManager so that a caller supplies the served services through its
 * Callback and receives the library's logs. The create helpers expose the library's protected
 * builders, so the Callback can assemble services before initializeServer() asks for them. reset()
 * reports through onServerReady only when the server opens.
 */
package ble

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.Context
import java.util.UUID
import no.nordicsemi.android.ble.BleServerManager
import no.nordicsemi.android.ble.observer.ServerObserver

/** The host's GATT server, on Nordic's BleServerManager, serving the services its callback gives. */
class GattServerHelper(context: Context, private val callback: Callback) : BleServerManager(context) {

    interface Callback {
        fun onServerReady()
        fun getServices(): List<BluetoothGattService>
        fun onLog(level: Int, message: String)
    }

    /**
     * The library calls this while the server opens, so getServices() must be able to build its
     * list by then.
     */
    override fun initializeServer(): List<BluetoothGattService> = callback.getServices()

    override fun log(priority: Int, message: String) = callback.onLog(priority, message)

    fun createService(uuid: UUID, vararg characteristics: BluetoothGattCharacteristic): BluetoothGattService =
        service(uuid, *characteristics)

    fun createCharacteristic(uuid: UUID, properties: Int, permissions: Int, vararg descriptors: BluetoothGattDescriptor): BluetoothGattCharacteristic =
        characteristic(uuid, properties, permissions, *descriptors)

    fun createDescriptor(uuid: UUID, permissions: Int, value: ByteArray): BluetoothGattDescriptor = descriptor(uuid, permissions, value)

    /**
     * The observer gets the server's connect and disconnect events, as ClientListenerHelper
     * handles them.
     */
    fun setListener(listener: ServerObserver) = setServerObserver(listener)

    /** Opens the server afresh. */
    fun reset() {
        // open() returns false when the server can't start, and then onServerReady is not called.
        if (open()) callback.onServerReady()
    }
}
