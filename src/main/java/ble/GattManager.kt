/*
 * Adapts Nordic's BleManager to a caller-supplied Listener. The library's hooks for set-up, the
 * service check, invalidation and logging are forwarded to it. Several protected request builders
 * are made public so code outside the subclass can build writes and notification set-up.
 * initialize() queues the MTU request before handing over, so it runs ahead of whatever the
 * listener queues.
 */
package ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import no.nordicsemi.android.ble.BleManager

/**
 * The joining phone's GATT connection to a host, on Nordic's BleManager: it opens the requests its
 * listener needs and asks for a large MTU, so that each frame fits one write or notification.
 */
class GattManager(context: Context, private val listener: Listener) : BleManager(context) {

    interface Listener {
        fun initialize()
        fun log(priority: Int, message: String)
        fun onServicesInvalidated()
        fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean
        fun connectionTimeout(): Int
        fun isEnabled(): Boolean
    }

    override fun initialize() {
        // With an MTU of 247, each write or notification carries up to 244 bytes, since the ATT
        // header takes 3.
        requestMtu(MTU).enqueue()
        listener.initialize()
    }

    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean = listener.isRequiredServiceSupported(gatt)

    override fun onServicesInvalidated() = listener.onServicesInvalidated()

    override fun log(priority: Int, message: String) = listener.log(priority, message)

    public override fun setNotificationCallback(characteristic: BluetoothGattCharacteristic?) = super.setNotificationCallback(characteristic)

    /**
     * Made public for callers; like the other requests here, it runs only once enqueued or added
     * to a queue.
     */
    public override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic?, data: ByteArray?, writeType: Int) =
        super.writeCharacteristic(characteristic, data, writeType)

    public override fun enableNotifications(characteristic: BluetoothGattCharacteristic?) = super.enableNotifications(characteristic)

    /**
     * The requests of an atomic queue run back to back, with no other request between them.
     */
    fun beginQueue() = beginAtomicRequestQueue()

    /**
     * Builds the library's sleep request: the delay happens when it runs in the queue, not on the
     * calling thread.
     */
    fun wait(millis: Int) = sleep(millis.toLong())

    fun sleep(millis: Int) = sleep(millis.toLong())

    private companion object {
        const val MTU = 247
    }
}
