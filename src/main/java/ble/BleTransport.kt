/*
 * Bluetooth LE transport for the app's device client: it scans for peripherals advertising a
 * service UUID, reports matching ones as rooms, then connects and exchanges messages over GATT
 * characteristics. Scan results are kept in a map keyed by address, and connect looks devices up
 * there. The GattManager checks the service with isRequiredServiceSupported, which caches five
 * characteristics, then calls initialize to register notification handlers and enable
 * notifications. send and sendCommand write to the cached characteristics. setEventListener must
 * run before any notification, indication or service invalidation arrives, because the listener
 * field is lateinit.
 */
package ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import app.connection.ClientMessage
import app.connection.ConnectionMessage
import app.connection.ConnectionType
import errors.TransportException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.net.DeviceClient
import app.net.ErrorListener
import app.net.GameEventListener
import app.net.RoomListener
import no.nordicsemi.android.ble.ConnectRequest
import app.ble.scan.BleScanFlows
import app.ble.scan.ScanEvent
import app.ble.scan.ScanResult
import signal.signalLevel
import util.ByteConverter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * uuids must hold at least five entries, in the order service, notify, command, write, indicate.
 * mfs must hold at least two manufacturer ids, because scanning reads indexes 0 and 1.
 */
class BleTransport(
    context: Context,
    uuids: Array<UUID>,
    private val mfs: Array<Int>,
    private val strictFilter: Boolean,
) : DeviceClient(), GattManager.Listener {
    private val serviceUuid = uuids[0]
    private val notifyUuid = uuids[1]
    private val commandUuid = uuids[2]
    private val writeUuid = uuids[3]
    private val indicateUuid = uuids[4]

    /**
     * Reading this before setEventListener throws UninitializedPropertyAccessException.
     */
    private lateinit var callback : GameEventListener
    private var scanCallback : RoomListener? = null
    private var connectCallback : ErrorListener? = null

    /**
     * Runs the scan collector. release cancels this scope, and a cancelled scope cannot run a new
     * scan.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private var job: Job? = null
    /**
     * These stay null until isRequiredServiceSupported fills them, and onServicesInvalidated sets
     * them back to null.
     */
    private var notifyCharacteristic : BluetoothGattCharacteristic? = null
    private var commandCharacteristic : BluetoothGattCharacteristic? = null
    private var writeCharacteristic : BluetoothGattCharacteristic? = null
    private var indicateCharacteristic : BluetoothGattCharacteristic? = null

    private val gattManager = GattManager(context, this)
    private var connection : ConnectRequest? = null

    /**
     * startScan fills this and connect reads it. Both startScan and stopScan clear it, so connect
     * only works for devices seen since the last scan began and before it was stopped.
     */
    private val devices = ConcurrentHashMap<String, ScanResult>()

    /**
     * The payload is one byte of trickId followed by the bytes of the byte parameter from
     * ByteConverter.intToBytes. Only the low 8 bits of trickId survive, so 300 is sent as 44.
     */
    private fun sendCommand(byte: Int, trickId: Int) {
        gattManager.writeCharacteristic(
            commandCharacteristic,
            byteArrayOf(trickId.toByte()) + ByteConverter.intToBytes(byte),
            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        ).enqueue()
    }

    override fun initialize() {
        gattManager
            .setNotificationCallback(notifyCharacteristic)
            .with { _, data ->
                val bs = data.value
                if (bs != null) {
                    // Each decoded notification goes to the listener and is then answered with a
                    // command that carries its id and trickId.
                    val message = ConnectionMessage.fromBytes(bs, false)
                    callback.onMessageReceived(message)
                    sendCommand(message.id, message.trickId)
                }
            }

        gattManager
            .setNotificationCallback(indicateCharacteristic)
            .with { _, data ->
                val bs = data.value
                // Payloads of any length other than 5 are dropped. For [2, a, b, c, d], onProgress
                // gets bytesToInt of [a, b, c, d] and then 2. The first byte is sign-extended, so
                // 0xFF arrives as -1.
                if (bs != null && bs.size == 5) {
                    val c = ByteConverter.bytesToInt(bs.copyOfRange(1, 5))
                    callback.onProgress(c, bs[0].toInt())
                }
            }

        // Steps run in order, with 500 ms pauses, and notify is enabled before indicate. A failing
        // step reports the status and disconnects, and success reports onConnected.
        gattManager.beginQueue()
            .add(gattManager.wait(500))
            .add(gattManager.sleep(500))
            .add(gattManager.enableNotifications(notifyCharacteristic))
            .add(gattManager.sleep(500))
            .add(gattManager.enableNotifications(indicateCharacteristic))
            .fail { _, s ->
                gattManager.log(Log.ERROR, "Could not enable notifications: $s")
                connectCallback?.onError(Exception("could not send initial requests. status: $s"))
                gattManager.disconnect().enqueue()
            }.done {
                connectCallback?.onConnected()
            }
            .enqueue()
    }

    /**
     * This does nothing, so the log calls in connect and startScan produce no output.
     */
    override fun log(priority: Int, message: String) {}

    override fun connectionTimeout(): Int = 10000

    /**
     * Runs the lateinit listener first, so it throws if no listener was set. After the
     * characteristics are cleared, writes are issued against null.
     */
    override fun onServicesInvalidated() {
        callback.onDisconnected()
        notifyCharacteristic = null
        commandCharacteristic = null
        writeCharacteristic = null
        indicateCharacteristic = null
    }

    /**
     * Returns false at the first missing service or characteristic. Characteristics found before
     * that point stay assigned.
     */
    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
        val service = gatt.getService(serviceUuid) ?: return false

        notifyCharacteristic = service.getCharacteristic(notifyUuid) ?: return false

        commandCharacteristic = service.getCharacteristic(commandUuid) ?: return false

        writeCharacteristic = service.getCharacteristic(writeUuid) ?: return false

        indicateCharacteristic = service.getCharacteristic(indicateUuid) ?: return false

        return true
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun cancelConnect() {
        // Does nothing if connect was never called.
        connection?.cancelPendingConnection()
    }

    override fun connect(scanItem: ClientMessage.DataMessage, callback: ErrorListener) {
        // The callback is stored before the lookup, so initialize reports success or failure to
        // the latest caller of connect, even if that lookup failed.
        connectCallback = callback
        val device = devices[scanItem.address]
        if (device == null) {
            callback.onError(Exception("could not find the device in local map"))
            return
        }

        // The request is kept so cancelConnect can cancel it. Retries apply before fail reports to
        // the caller.
        connection = gattManager
            .connect(device.device)
            .retry(3, 300)
            .fail { _, s ->
                log(Log.INFO, "could not connect to server. status: $s")
                callback.onError(Exception("error while connecting: $s"))
            }
        connection!!.enqueue()
    }

    @SuppressLint("MissingPermission")
    override fun release() {
        // The disconnect is enqueued before the manager is closed. Cancelling the scope also stops
        // any scan coroutine.
        super.release()
        disconnect()
        gattManager.close()
        scope.cancel()
    }

    @SuppressLint("MissingPermission")
    override fun disconnect() {
        gattManager.disconnect().enqueue()
    }

    override fun connectionType(): ConnectionType {
        return ConnectionType.BLUETOOTH_LE
    }

    @SuppressLint("MissingPermission")
    override fun send(message: ConnectionMessage) {
        gattManager.writeCharacteristic(
            writeCharacteristic,
            message.toBytes(false),
            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        ).enqueue()
    }

    override fun setEventListener(callback: GameEventListener) {
        this.callback = callback
    }

    override suspend fun stopScan() {
        // This suspends until the scan coroutine has finished, so clearing the map cannot race
        // with its writes.
        job?.cancelAndJoin()
        devices.clear()
    }

    @SuppressLint("MissingPermission")
    override fun startScan(callback: RoomListener) {
        scanCallback = callback
        job?.cancel()
        devices.clear()
        log(Log.INFO, "startScan()")
        job = scope.launch {
            try {
                BleScanFlows.scanDevices(serviceUuid).collect { event ->
                    if (!isActive) {
                        cancel()
                        return@collect
                    }
                    when (event) {
                        is ScanEvent.Found -> {
                            val scanResult = event.result
                            // a device seen again with the same rssi is not reported twice
                            if (devices.containsKey(scanResult.address)) {
                                val device = devices[scanResult.address]!!
                                if (scanResult.rssi == device.rssi) {
                                    return@collect
                                }
                            }
                            // The map is updated before the manufacturer checks, so a device
                            // without matching data is not reported but can still be connected to
                            // by address.
                            devices[scanResult.address] = scanResult
                            val manufacturerData = scanResult.result?.scanRecord?.getManufacturerSpecificData(
                                mfs[0]
                            )

                            val manufacturerDataV2 =
                                scanResult.result?.scanRecord?.getManufacturerSpecificData(mfs[1])

                            // With no data under either id, the result is dropped. Data under only
                            // the first id is reported in every case.
                            if (manufacturerDataV2 == null && manufacturerData == null) {
                                return@collect
                            }
                            // data under the second id is only accepted with the strict filter
                            if (manufacturerDataV2 != null && !strictFilter) {
                                // When both ids carry data and strictFilter is false, the whole
                                // result is dropped, even though the first id's data alone would
                                // pass.
                                return@collect
                            }
                            // Data under the second id wins when both are present, so the room
                            // name comes from that payload.
                            val name = String(
                                manufacturerDataV2 ?: manufacturerData!!,
                                Charsets.UTF_8
                            )

                            callback.onRoomsUpdated(
                                ClientMessage.DataMessage(
                                    ConnectionType.BLUETOOTH_LE,
                                    signalLevel(scanResult.rssi),
                                    name,
                                    scanResult.address,
                                    scanResult.name
                                )
                            )
                        }

                        is ScanEvent.Failed -> {
                            // A failure is reported as an Error message, and collection continues
                            // with later events.
                            callback.onRoomsUpdated(
                                ClientMessage.Error(
                                    ConnectionType.BLUETOOTH_LE,
                                    TransportException("ble scan failed: code: ${event.code}")
                                )
                            )
                        }

                        ScanEvent.Started -> callback.onRoomsUpdated(ClientMessage.Started(ConnectionType.BLUETOOTH_LE))

                        ScanEvent.Stopped -> callback.onRoomsUpdated(
                            ClientMessage.ScanStopped(
                                ConnectionType.BLUETOOTH_LE
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // CancellationException is an Exception, so cancelling the job through stopScan,
                // startScan or release also lands here. Because log is a no-op, only the stack
                // trace is printed.
                log(Log.ERROR, e.message.toString())
                e.printStackTrace()
            }
        }
    }

    companion object
}
