/*
 * Runs a Bluetooth LE peripheral that publishes one GATT service with four characteristics and
 * advertises a manufacturer-data payload carrying the name bytes. connect registers a receiver for
 * adapter state changes, so advertising starts when the adapter turns on and stops (closing the
 * GATT server) when it turns off. It also starts at once if the adapter is already enabled.
 * setListener must be called before connect, because advertising errors and client events go
 * through that callback. Connections reported by the GATT server helper become ClientConnection
 * objects kept in clients by device address, which sendMessage writes to.
 */
package ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import advertising.advertise
import common.DESC_UUID
import app.connection.ConnectionMessage
import errors.AdvertiseException
import errors.BLE_UNSUPPORTED
import app.net.ClientCallbacks
import app.net.NetworkClient
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BleAdvertiserServer(
    private val context: Context,
    private val name: String,
    uuids: Array<UUID>,
    private val mfs: Array<Int>,
    private val useAltManufacturer: Boolean
) : NetworkClient(), GattServerHelper.Callback, ClientListenerHelper.Listener {
    /**
     * uuids needs at least five entries: index 0 names the service and indices 1 to 4 feed the
     * characteristics; a shorter array throws during construction.
     */
    private val serviceUuid = uuids[0]
    private val writeUuid = uuids[1]
    private val notifyUuid = uuids[2]
    private val readUuid = uuids[3]
    private val indicateUuid = uuids[4]

    /**
     * Set only by setListener; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: ClientCallbacks

    /**
     * Assigned in connect, so disconnect or reset before connect throws.
     */
    private lateinit var bluetoothObserver: BroadcastReceiver
    private var advertiseCallback: AdvertiseCallback? = null
    /**
     * Runs the advertising retry loop off the receiver's thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Keyed by device address, so a reconnect from the same address replaces the earlier entry,
     * which is closed first.
     */
    private val clients = ConcurrentHashMap<String, ClientConnection>()
    /**
     * Must stay declared before the characteristic properties, because initializers run in order
     * and the create helpers call gattServer.
     */
    private val gattServer = GattServerHelper(context, this)
    private val serverListener = ClientListenerHelper(this)

    private val notifyCharacteristic: BluetoothGattCharacteristic =
        createDescriptorCharacteristic(writeUuid)
    private val writeCharacteristic: BluetoothGattCharacteristic =
        createDescriptorCharacteristic(indicateUuid)
    private val readCharacteristic: BluetoothGattCharacteristic = createCharacteristic(readUuid)
    private val indicateCharacteristic: BluetoothGattCharacteristic =
        createCharacteristic(notifyUuid)
    private val service: BluetoothGattService = gattServer.createService(
        serviceUuid,
        notifyCharacteristic,
        writeCharacteristic,
        readCharacteristic,
        indicateCharacteristic
    )
    private val services: List<BluetoothGattService> = Collections.singletonList(service)

    /**
     * Builds a characteristic with the notify property and read permission, holding one writable
     * DESC_UUID descriptor with a two-byte initial value.
     */
    private fun createDescriptorCharacteristic(uuid: UUID): BluetoothGattCharacteristic {
        val desc = gattServer.createDescriptor(
            DESC_UUID,
            BluetoothGattDescriptor.PERMISSION_WRITE,
            byteArrayOf(0x00, 0x00)
        )
        return gattServer.createCharacteristic(
            uuid,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ,
            desc
        )
    }

    /**
     * Builds a characteristic with the write property and write permission, and no descriptor.
     */
    private fun createCharacteristic(uuid: UUID): BluetoothGattCharacteristic =
        gattServer.createCharacteristic(
            uuid,
            BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        )

    /**
     * Stops the advertiser only if a successful start stored a callback; clearing it makes a
     * second call skip the stop, while the GATT server is closed every time.
     */
    private fun stopAdvertising() {
        advertiseCallback?.let {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val advertiser = bluetoothManager.adapter.bluetoothLeAdvertiser
            advertiser?.stopAdvertising(it)
            advertiseCallback = null
        }
        gattServer.close()
    }

    private fun startAdvertising() {
        gattServer.reset()

        // If the manager has no adapter, reading bluetoothLeAdvertiser on it throws, and
        // runCatching turns that into null.
        val advertiser = runCatching {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            bluetoothManager.adapter.bluetoothLeAdvertiser
        }.getOrNull()

        // Reports BLE_UNSUPPORTED and returns without launching the advertising loop.
        if (advertiser == null) {
            callback.onErrorFor(
                BLE_UNSUPPORTED,
                "device does not support ble advertising. BluetoothAdapter.getDefaultAdapter().bluetoothLeAdvertiser returns null"
            )
            return
        }

        val settings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_POWER)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM)
            .setConnectable(true)
            .build()

        scope.launch {
            // Kotlin encodes the name as UTF-8; trimming by bytes can cut through a multi-byte
            // character.
            var modName = name.toByteArray()
            while (true) {
                val data = AdvertiseData.Builder()
                    .setIncludeDeviceName(false)
                    .setIncludeTxPowerLevel(false)
                    .addManufacturerData(
                        if (useAltManufacturer) mfs[1] else mfs[0],
                        modName
                    )
                    .build()

                // When the data is too large, drop 5 bytes of the name and retry.
                var retry = false
                try {
                    // On success the returned callback is stored so that stopAdvertising can stop
                    // this advertisement.
                    advertiseCallback = advertise(advertiser, settings, data)
                } catch (it: AdvertiseException) {
                    // Only a too-large payload leads to a retry; feature-unsupported reports an
                    // error and ends the loop, and any other code ends it without a report.
                    if (it.errorCode == AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE) {
                        retry = true
                    } else if (it.errorCode == AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
                        callback.onErrorFor(
                            BLE_UNSUPPORTED,
                            "got ADVERTISE_FAILED_FEATURE_UNSUPPORTED error after trying to advertise."
                        )
                    }
                }
                // Example: a 12-byte name that keeps failing is tried at 12, then 7, then 2 bytes;
                // after the 2-byte failure the size is at most 5, so the loop stops.
                if (!retry || modName.size <= 5) {
                    return@launch
                }
                modName = modName.copyOfRange(0, modName.size - 5)
                // Waits 500 ms between attempts.
                delay(500)
            }
        }
    }

    override fun onClientConnected(device: BluetoothDevice) {
        // Any connection already held for this address is closed before a new one is built.
        clients.remove(device.address)?.close()
        val client = ClientConnection(
            context,
            readCharacteristic,
            indicateCharacteristic,
            notifyCharacteristic,
            writeCharacteristic,
            callback,
        ) { level, msg -> onLog(level, msg) }.apply {
            useServer(gattServer)
        }
        // The client enters the map and onJoined fires only once the connect request completes, so
        // sendMessage to this address before then does nothing.
        client.connect(device).done { _ ->
            clients[device.address] = client
            callback.onJoined(device.address)
        }.enqueue()
    }

    override fun onLog(level: Int, message: String) {
    }

    override fun onClientDisconnected(device: BluetoothDevice) {
        // onLeft is reported even when no entry existed for the address.
        clients.remove(device.address)?.close()
        callback.onLeft(device.address)
    }

    override fun onServerReady() =
        onLog(4, "Gatt server ready")

    /**
     * Installs serverListener on the GATT server as a side effect each time the services are
     * requested.
     */
    override fun getServices(): List<BluetoothGattService> {
        gattServer.setListener(serverListener)
        return services
    }

    override fun connect() {
        bluetoothObserver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // A missing extra yields -1, and it and the transitional states match no
                        // branch, so they are ignored.
                        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                            BluetoothAdapter.STATE_ON -> {
                                startAdvertising()
                            }

                            BluetoothAdapter.STATE_OFF -> {
                                stopAdvertising()
                            }
                        }
                    }
                }
            }
        }
        ContextCompat.registerReceiver(
            context,
            bluetoothObserver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            ContextCompat.RECEIVER_EXPORTED
        )

        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = bluetoothManager.adapter
        // The receiver only sees later transitions, so an adapter that is already on is handled
        // here.
        if (adapter != null && adapter.isEnabled) {
            startAdvertising()
        }
    }

    override fun disconnect() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so a second disconnect or reset throws.
        context.unregisterReceiver(bluetoothObserver)
        stopAdvertising()
    }

    override fun sendName(clientId: String) {
        clients.remove(clientId)?.close()
    }

    override fun sendMessage(clientId: String, state: ConnectionMessage) {
        // Encodes the message with toBytes(false); ids with no connected client are ignored.
        clients[clientId]?.send(state.toBytes(false))
    }

    override fun setListener(callback: ClientCallbacks) {
        this.callback = callback
    }

    /**
     * Does the same as disconnect, with the same requirement that connect ran first.
     */
    override fun reset() {
        disconnect()
    }

    companion object
}
