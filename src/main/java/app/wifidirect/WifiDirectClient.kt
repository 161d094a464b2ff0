/*
 * Runs the client side of a Wi-Fi Direct game link: it finds nearby hosts, reports them to a
 * RoomListener, joins the chosen host's P2P group and then opens a TCP session to the group owner.
 * Broadcast observers started in init and the DNS-SD listener push DeviceEvents into one bounded
 * channel, and a single consumer coroutine turns them into PeerDevice entries in devicesByAddress.
 * connect() looks up its target in that map, so a scan must have reported the host first. A
 * successful group join is picked up by the connection-state observer, which builds a
 * ClientSession whose callbacks go to the listener given to setEventListener. disconnect() and the
 * socket opener share connectGeneration under the object's lock.
 */
package app.wifidirect

import android.content.Context
import android.net.wifi.WpsInfo
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceRequest
import app.connection.ConnectionMessage
import app.net.DeviceClient
import app.net.ErrorListener
import app.net.GameEventListener
import app.net.RoomListener
import app.connection.ClientMessage
import app.connection.ConnectionType
import app.wifidirect2.WifiP2pCalls
import errors.TransportException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap

/**
 * acceptTrusted decides whether services whose type part is "t" are reported; port is the TCP port
 * used to reach the group owner.
 */
class WifiDirectClient(
    private val context: Context,
    private val GUID: String,
    private val acceptTrusted: Boolean,
    private val port: Int = 30_000
) : DeviceClient() {

    /**
     * Coroutines launched here run on the main dispatcher, so the observers and the event consumer
     * never run in parallel with each other; only the withContext(Dispatchers.IO) block leaves the
     * main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val manager: WifiP2pManager =
        context.applicationContext.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager

    /**
     * Every later use applies !!, so a null channel makes the first such call throw
     * NullPointerException.
     */
    private val channel: WifiP2pManager.Channel? =
        manager.initialize(context.applicationContext, context.applicationContext.mainLooper) {
            // Nothing to do when the channel disconnects
        }

    /**
     * Keyed by deviceAddress; an entry is created by whichever of DeviceFound or ServiceFound
     * arrives first, and a Clear event empties the map.
     */
    private val devicesByAddress = ConcurrentHashMap<String, PeerDevice>()

    /**
     * trySend never suspends: when 100 events are pending, the oldest is dropped to make room, so
     * with 101 queued the first is lost even if it is a Clear. Once release() closes the channel,
     * trySend fails without throwing.
     */
    private val eventChannel = Channel<DeviceEvent>(100, BufferOverflow.DROP_OLDEST)

    private lateinit var cb: GameEventListener
    private var socket: ClientSession? = null
    /**
     * Bumped by disconnect(); a socket attempt takes a snapshot first and throws its socket away
     * if the value has changed by the time it connects.
     */
    private var connectGeneration = 0
    private var scanCallbackRef: WeakReference<RoomListener>? = null
    private var connectCallbackRef: WeakReference<ErrorListener>? = null

    private var scanCallback: RoomListener? = null
    private var scanJob: Job? = null
    private var connectCallback: ErrorListener? = null
    private val serviceRequest = WifiP2pDnsSdServiceRequest.newInstance()

    init {
        // Wi-Fi state
        scope.launch {
            // On a disabled state, both the scan listener and the connect listener get an error,
            // each only if set.
            WifiP2pCalls.observeWifiState(context).collect { isEnabled ->
                if (!isEnabled) {
                    scanCallback?.onRoomsUpdated(
                        ClientMessage.Error(
                            ConnectionType.WIFI_DIRECT,
                            TransportException("getWifiDirectEnableFlow(): disabled")
                        )
                    )
                    connectCallback?.onError(Exception("WifiDirectClient::onChannelDisconnected()"))
                }
            }
        }

        // This device
        scope.launch {
            WifiP2pCalls.observeThisDevice(context).collect {
                // Not used
            }
        }

        // Peers
        scope.launch {
            // Each peers-changed notice re-reads the full peer list and emits DeviceFound for
            // every device, including ones already in the map.
            WifiP2pCalls.observePeers(context).collect {
                val snapshot = WifiP2pCalls.requestPeers(manager, channel!!)
                for (device in snapshot.deviceList) {
                    eventChannel.trySend(DeviceEvent.DeviceFound(device))
                }
            }
        }

        // Connection state
        scope.launch {
            // Acts only after connect() has set connectCallback, the link reports connected and a
            // group has formed; only the non-owner side opens a socket.
            WifiP2pCalls.observeConnectionState(context).collect { state ->
                if (connectCallback == null) return@collect

                val networkInfo = state.networkInfo
                if (networkInfo == null || !networkInfo.isConnected) return@collect

                val info = WifiP2pCalls.requestConnectionInfo(manager, channel!!)
                if (!info.groupFormed) return@collect

                val address = info.groupOwnerAddress
                if (!info.isGroupOwner) {
                    withContext(Dispatchers.IO) {
                        if (connectCallback == null) return@withContext

                        // The snapshot is taken before the delay and the blocking connect, so a
                        // disconnect() during either one invalidates this attempt.
                        val generation = synchronized(this@WifiDirectClient) { connectGeneration }

                        // Give the group owner a moment before connecting
                        delay(1000)

                        try {
                            // Blocks until the TCP handshake ends, which is why this runs on the
                            // IO dispatcher.
                            val clientSocket = Socket(address, port)
                            clientSocket.tcpNoDelay = true
                            synchronized(this@WifiDirectClient) {
                                // A disconnect() happened meanwhile; the new socket is closed and
                                // never stored.
                                if (generation != connectGeneration) {
                                    clientSocket.close()
                                    return@withContext
                                }
                                // Any earlier session is closed before being replaced, so at most
                                // one session stays referenced.
                                socket?.close()

                                socket = ClientSession(
                                    clientSocket = clientSocket,
                                    callback = object : ClientSession.ClientCallback {
                                        override fun onTransferProgress(first: Int, second: Int) {
                                            // cb is lateinit: setEventListener must be called
                                            // before a session reports anything, or this throws
                                            // UninitializedPropertyAccessException.
                                            cb.onProgress(first, second)
                                        }

                                        override fun onClosed() {
                                            cb.onDisconnected()
                                        }

                                        override fun onOpened() {
                                            connectCallback?.onConnected()
                                        }

                                        override fun onMessage(message: ConnectionMessage) {
                                            cb.onMessageReceived(message)
                                        }
                                    }
                                )
                            }
                        } catch (e: Exception) {
                            // Failures here reach the connect listener whatever the generation is.
                            connectCallback?.onError(e)
                        }
                    }
                }
            }
        }

        // Consume discovery events
        scope.launch {
            // The single consumer of discovery events; the loop ends when release() closes
            // eventChannel.
            for (event in eventChannel) {
                when (event) {
                    DeviceEvent.Clear -> devicesByAddress.clear()

                    is DeviceEvent.DeviceFound -> {
                        val address = event.device.deviceAddress
                        val peerDevice = devicesByAddress[address] ?: PeerDevice(event.device).also {
                            devicesByAddress[address] = it
                        }
                        peerDevice.discovered = true
                        // A name already set by ServiceFound is kept; otherwise the device name
                        // acts as a placeholder.
                        if (peerDevice.name == null) peerDevice.name = event.device.deviceName

                        // isReady needs registered, so a peer is reported only once its service is
                        // known, and markRemoved keeps it to one report until a Clear rebuilds the
                        // map.
                        if (peerDevice.isReady()) {
                            scanCallback?.onRoomsUpdated(peerDevice.toScanItem())
                            peerDevice.markRemoved()
                        }
                    }

                    is DeviceEvent.ServiceFound -> {
                        val device = event.device ?: continue
                        val address = device.deviceAddress ?: continue
                        // The instance name must have at least four underscore-separated parts,
                        // e.g. "guid_x_ABCDE_t" gives service "ABCDE" and type "t"; an underscore
                        // inside GUID shifts these indexes.
                        val parts = event.instanceName.split("_")
                        if (parts.size < 4) continue

                        val service = parts[2]
                        val type = parts[3]
                        if (service.length != 5 || (type != "f" && type != "t")) continue

                        if (type == "t" && !acceptTrusted) continue

                        val peerDevice = devicesByAddress[address] ?: PeerDevice(device).also {
                            devicesByAddress[address] = it
                        }
                        peerDevice.registered = true
                        // The service part overwrites any name taken from DeviceFound.
                        peerDevice.name = service

                        if (peerDevice.isReady()) {
                            scanCallback?.onRoomsUpdated(peerDevice.toScanItem())
                            peerDevice.markRemoved()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same effect as disconnect(), including the generation bump.
     */
    override fun cancelConnect() {
        disconnect()
    }

    override fun connectionType(): ConnectionType = ConnectionType.WIFI_DIRECT

    /**
     * Returns at once; success arrives later through onConnected from the session. The address
     * must still be in devicesByAddress, which the Clear events from startScan and stopScan empty.
     */
    override fun connect(scanItem: ClientMessage.DataMessage, callback: ErrorListener) {
        connectCallback = callback
        connectCallbackRef = WeakReference(callback)

        scope.launch {
            val deviceAddress = scanItem.address
            val device = devicesByAddress[deviceAddress]

            if (device == null) {
                connectCallback!!.onError(Exception("could not find the device in local map"))
                return@launch
            }

            val config = WifiP2pConfig().apply {
                this.deviceAddress = device.device.deviceAddress
                // Push-button WPS setup, so no PIN is exchanged.
                wps.setup = WpsInfo.PBC
            }

            // Leave any current group before connecting
            try {
                // Leaving the group and cancelling a pending connect, with 500 ms pauses, clears
                // earlier P2P state; failures are ignored since there may be nothing to remove.
                WifiP2pCalls.removeGroup(manager, channel!!)
            } catch (_: Exception) {
            }
            delay(500)

            try {
                WifiP2pCalls.cancelConnect(manager, channel!!)
            } catch (_: Exception) {
            }
            delay(500)

            try {
                // This only starts group negotiation; the socket is opened by the connection-state
                // observer once the group forms.
                WifiP2pCalls.connect(manager, channel!!, config)
            } catch (e: Exception) {
                connectCallback?.onError(e)
            }
        }
    }

    /**
     * The event channel is closed first so later listener events are dropped; cancelling the scope
     * stops every observer, so the object cannot be reused afterwards.
     */
    override fun release() {
        super.release()
        eventChannel.close()

        manager.removeGroup(channel!!, null)
        manager.cancelConnect(channel!!, null)
        manager.setDnsSdResponseListeners(channel!!, null, null)
        manager.clearServiceRequests(channel!!, null)

        scope.cancel()
    }

    /**
     * The bump happens under the lock that the socket opener also takes, so an attempt already
     * under way discards its socket instead of storing it.
     */
    override fun disconnect() {
        synchronized(this) {
            connectGeneration++
            socket?.close()
            socket = null
        }

        manager.cancelConnect(channel!!, null)
        manager.removeGroup(channel!!, null)
    }

    override fun send(message: ConnectionMessage) {
        // Does nothing while no session is open.
        socket?.send(message)
    }

    override fun setEventListener(callback: GameEventListener) {
        cb = callback
    }

    /**
     * Clear is queued before discovery starts, so in FIFO order it is handled before this scan's
     * results, unless overflow drops it.
     */
    override fun startScan(callback: RoomListener) {
        scanCallback = callback
        scanCallbackRef = WeakReference(callback)

        eventChannel.trySend(DeviceEvent.Clear)

        scanJob = scope.launch {
            try {
                // Order: peer discovery, DNS-SD listener registration, service request, service
                // discovery; any failure goes to the catch and is reported as an Error item.
                WifiP2pCalls.discoverPeers(manager, channel!!)

                manager.setDnsSdResponseListeners(
                    channel,
                    DnsSdServiceListener(),
                    DnsSdTxtListener()
                )

                WifiP2pCalls.addServiceRequest(manager, channel!!, serviceRequest!!)

                WifiP2pCalls.discoverServices(manager, channel!!)

                callback.onRoomsUpdated(ClientMessage.Started(ConnectionType.WIFI_DIRECT))

                delay(5_000)

                // Service discovery is restarted every 5 seconds until stopScan cancels scanJob.
                while (true) {
                    WifiP2pCalls.discoverServices(manager, channel!!)
                    delay(5_000)
                }
            } catch (e: Exception) {
                val message = e.message ?: "wifi direct scan failed"
                callback.onRoomsUpdated(
                    ClientMessage.Error(
                        ConnectionType.WIFI_DIRECT,
                        TransportException(message)
                    )
                )
            }
        }
    }

    /**
     * Undoes startScan in reverse: stops the refresh loop, discovery and the service request,
     * unregisters the listeners, then queues a Clear.
     */
    override suspend fun stopScan() {
        scanJob?.cancel()

        try {
            WifiP2pCalls.stopPeerDiscovery(manager, channel!!)
        } catch (_: Exception) {
        }

        try {
            WifiP2pCalls.removeServiceRequest(manager, channel!!, serviceRequest!!)
        } catch (_: Exception) {
        }

        manager.setDnsSdResponseListeners(channel!!, null, null)

        eventChannel.trySend(DeviceEvent.Clear)
    }

    companion object {}

    // A peer is reported once, after its service has been found
    class PeerDevice(
        val device: WifiP2pDevice,
        var name: String? = null,
        var discovered: Boolean = false,
        var registered: Boolean = false,
        private var removed: Boolean = false
    ) {
        /**
         * rssiLevel is always -1 here; deviceName falls back to the MAC address when the device
         * has no name.
         */
        fun toScanItem(): ClientMessage.DataMessage {
            return ClientMessage.DataMessage(
                connectionType = ConnectionType.WIFI_DIRECT,
                rssiLevel = -1,
                name = name,
                address = device.deviceAddress,
                deviceName = device.deviceName ?: device.deviceAddress
            )
        }

        fun markRemoved() {
            removed = true
        }

        /**
         * True only for a peer whose service has been seen and that has not yet been reported.
         */
        fun isReady(): Boolean = !removed && registered
    }

    /**
     * Inner so it can read GUID and eventChannel; a match with a null registrationType or device
     * throws on the !!.
     */
    private inner class DnsSdServiceListener : WifiP2pManager.DnsSdServiceResponseListener {
        override fun onDnsSdServiceAvailable(
            instanceName: String?,
            registrationType: String?,
            device: WifiP2pDevice?
        ) {
            // Only services announced for this GUID are of interest
            if (instanceName != null && instanceName.startsWith(GUID)) {
                eventChannel.trySend(DeviceEvent.ServiceFound(instanceName, registrationType!!, device!!))
            }
        }
    }

    private class DnsSdTxtListener : WifiP2pManager.DnsSdTxtRecordListener {
        override fun onDnsSdTxtRecordAvailable(
            fullDomainName: String?,
            txtRecordMap: Map<String, String>?,
            device: WifiP2pDevice?
        ) {
            // TXT records are not used
        }
    }

}
