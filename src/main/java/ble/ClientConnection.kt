package ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import app.connection.ConnectionMessage
import app.net.ClientCallbacks
import no.nordicsemi.android.ble.BleManager
import util.ByteConverter

/**
 * The host's link to one joined phone, over its GATT server: the phone writes its frames and its
 * acks, and the host notifies its own frames and acks.
 */
class ClientConnection(
    context: Context,
    private val readCharacteristic: BluetoothGattCharacteristic,
    private val indicateCharacteristic: BluetoothGattCharacteristic,
    private val notifyCharacteristic: BluetoothGattCharacteristic,
    private val writeCharacteristic: BluetoothGattCharacteristic,
    private val callbacks: ClientCallbacks,
    private val logger: (Int, String) -> Unit,
) : BleManager(context) {

    override fun log(priority: Int, message: String) = logger(priority, message)

    // the joined phone is a central and serves nothing this link needs
    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean = true

    override fun initialize() {
        setWriteCallback(readCharacteristic).with { device, data ->
            val bytes = data.value ?: return@with
            val message = ConnectionMessage.fromBytes(bytes, false)
            callbacks.onMessage(device.address, message)
            sendNotification(writeCharacteristic, byteArrayOf(message.trickId.toByte()) + ByteConverter.intToBytes(message.id)).enqueue()
        }
        setWriteCallback(indicateCharacteristic).with { device, data ->
            val bytes = data.value
            if (bytes != null && bytes.size == 5) {
                callbacks.onScoreChanged(device.address, ByteConverter.bytesToInt(bytes.copyOfRange(1, 5)), bytes[0].toInt())
            }
        }
    }

    fun send(bytes: ByteArray) {
        sendNotification(notifyCharacteristic, bytes).enqueue()
    }
}
