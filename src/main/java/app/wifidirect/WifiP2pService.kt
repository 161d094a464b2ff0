/*
 * Runs this device as a Wi-Fi Direct group owner that other devices can find and join over TCP. On
 * its first call, connect() opens a server socket on port. An IO coroutine accepts sockets, wraps
 * each in a ClientSession keyed by its remote address, and forwards that session's events to the
 * ClientCallbacks. The same first call also sets up the P2P manager and channel and starts
 * collectors on Wi-Fi state flows. On every call, connect() launches a job that rebuilds the group
 * and advertises a DNS-SD service. setListener() must run before connect(), because cb is read
 * from every path.
 */
package app.wifidirect

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceInfo
import androidx.annotation.RequiresPermission
import app.connection.ConnectionMessage
import app.net.ClientCallbacks
import app.net.NetworkClient
import app.wifidirect2.WifiP2pCalls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class WifiP2pService @RequiresPermission(
    allOf = [
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.CHANGE_NETWORK_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.NEARBY_WIFI_DEVICES
    ]
) constructor(
    @SuppressLint("StaticFieldLeak") private val context: Context,
    val code: String, // for service
    private val GUID: String,
    private val isPrivate: Boolean,
    private val port: Int = 30000
) : NetworkClient() {

    // Wi-Fi P2P manager and channel, set up in connect() and used by the
    // coroutines and by reset().
    private var wifiP2pManager: WifiP2pManager? = null
    private var channel: WifiP2pManager.Channel? = null

    /**
     * Coroutines launched here start on the main thread. disconnect() cancels the whole scope,
     * which ends the flow collectors and the group-setup job together.
     */
    @SuppressLint("StaticFieldLeak")
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Holds only the most recent group-setup coroutine, so reset() cancels just that one.
     */
    private var job: Job? = null
    /**
     * Reading cb before setListener() throws UninitializedPropertyAccessException, so the listener
     * has to be set before connect().
     */
    private lateinit var cb: ClientCallbacks
    private val clients = ConcurrentHashMap<String, ClientSession>()
    /**
     * getAndSet lets only the first connect() open the server and start the observers, even if
     * calls overlap; later calls only redo the group setup.
     */
    private val started = AtomicBoolean(false)
    private var serverSocket: ServerSocket? = null

    @SuppressLint("HardwareIds")
    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.NEARBY_WIFI_DEVICES
        ]
    )
    /**
     * Returns at once, since all socket and P2P work runs in coroutines and failures reach the
     * caller only through cb.onFailure.
     */
    override fun connect() {
        if (!started.getAndSet(true)) {
            scope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        // reuseAddress is set before bind, so the port can be bound again while
                        // sockets from an earlier run are still in TIME_WAIT.
                        val server = ServerSocket().apply {
                            reuseAddress = true
                            bind(InetSocketAddress(port))
                        }
                        serverSocket = server
                        // The loop never exits normally. Closing serverSocket makes accept()
                        // throw, which leads to the catch below and so reports onFailure.
                        while (true) {
                            val sock = serverSocket!!.accept()
                            val id = sock.remoteSocketAddress.toString()
                            sock.tcpNoDelay = true
                            // A new connection with an id already in the map closes and replaces
                            // the older session for that id.
                            clients.remove(id)?.close()
                            clients[id] = ClientSession(sock, object : ClientSession.ClientCallback {
                                override fun onTransferProgress(
                                    progress: Int,
                                    total: Int
                                ) {
                                    // The session's transfer progress is passed to onScoreChanged,
                                    // tagged with the client's id.
                                    cb.onScoreChanged(id, progress, total)
                                }

                                override fun onClosed() {
                                    cb.onLeft(id)
                                }

                                override fun onOpened() {
                                    cb.onJoined(id)
                                }

                                override fun onMessage(message: ConnectionMessage) {
                                    cb.onMessage(id, message)
                                }
                            })
                        }
                    } catch (e: Exception) {
                        // An error while binding or accepting closes the server socket, so no
                        // further clients are accepted.
                        serverSocket?.close()
                        cb.onFailure(e)
                    }
                }
            }

            // --- Wi-Fi P2P initialization ---
            wifiP2pManager =
                context.applicationContext.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager
            // Passing the main looper means the framework delivers this channel's callbacks on the
            // main thread.
            channel = wifiP2pManager?.initialize(
                context.applicationContext,
                context.applicationContext.mainLooper,
                object : WifiP2pManager.ChannelListener {
                    override fun onChannelDisconnected() {
                        // channel lost
                    }
                })

            scope.launch {
                WifiP2pCalls.observeWifiState(context).collect { enabled ->
                    if (!enabled) {
                        // Every emission reporting Wi-Fi as disabled sends a new failure, so the
                        // listener may see this more than once.
                        cb.onFailure(Exception("wifi is turned off"))
                    }
                }
            }

            scope.launch {
                WifiP2pCalls.observePeers(context).collect { peers ->
                    // peer changes are ignored
                }
            }

            scope.launch {
                WifiP2pCalls.observeConnectionState(context).collect { info ->
                    try {
                        // The steps below run only when the network is connected, the connection
                        // info is available and a group has formed with this device as owner; any
                        // other case returns early.
                        if (info.networkInfo?.isConnected == true) {
                            // connected
                        } else {
                            info.networkInfo
                            return@collect
                        }
                        val manager = wifiP2pManager ?: return@collect

                        val connectionInfo =
                            WifiP2pCalls.requestConnectionInfo(manager, channel!!) ?: return@collect
                        if (!connectionInfo.groupFormed) return@collect
                        val groupOwnerAddress = connectionInfo.groupOwnerAddress
                        if (!connectionInfo.isGroupOwner) return@collect
                        wifiP2pManager?.let {
                            WifiP2pCalls.requestGroupInfo(
                                it,
                                channel!!
                            )?.let { g ->
                                if (g.isGroupOwner) {
                                    // this device owns the group
                                }
                            }
                        }
                    } catch (t: Exception) {
                        // Errors from the P2P queries are sent to the listener; the collector
                        // itself keeps running.
                        cb.onFailure(t)
                    }
                }
            }

            scope.launch {
                WifiP2pCalls.observeThisDevice(context).collect { device ->
                    // device changes are ignored
                }
            }
        }

        // --- Host/discovery setup ---

        job = scope.launch {
            try {
                // Any existing group is removed first. A failure here, for example when no group
                // exists, is ignored so that group creation still goes ahead.
                try {
                    wifiP2pManager?.let {
                        WifiP2pCalls.removeGroup(
                            it,
                            channel!!
                        )
                    }
                } catch (_: Exception) {
                }

                wifiP2pManager?.let {
                    WifiP2pCalls.createGroup(
                        it,
                        channel!!
                    )
                }
                // wait a moment for Wi-Fi to settle
                delay(1000)

                // verify we own the group
                val group = wifiP2pManager?.let {
                    // Confirms after the pause that this device owns the group. Service
                    // advertising depends on that ownership.
                    WifiP2pCalls.requestGroupInfo(
                        it,
                        channel!!
                    )
                }

                if (group == null || !group.isGroupOwner) {
                    cb.onFailure(Exception("not a group owner!"))
                    return@launch
                }

                // add a local service for discovery
                wifiP2pManager?.let { manager ->
                    val p2pChannel = channel!!
                    // The instance name joins GUID, code and a private flag. For example, GUID
                    // "abc", code "1234" and isPrivate true give "abc_1234_t". The TXT record
                    // carries the same code and flag.
                    val info: WifiP2pDnsSdServiceInfo = WifiP2pDnsSdServiceInfo.newInstance(
                        GUID + '_' + code + '_' + if (isPrivate) "t" else "f",
                        "_presence._tcp",
                        mapOf(
                            "name" to code,
                            "private" to isPrivate.toString()
                        )
                    )
                    WifiP2pCalls.addLocalService(
                        manager,
                        p2pChannel, info
                    )
                }

            } catch (t: Exception) {
                // Any error from creating the group or adding the service ends the job and is
                // reported once.
                cb.onFailure(t)
            }
        }
    }

    /**
     * The server socket is closed first so the accept loop stops. Then the P2P state is reset, and
     * finally the scope is cancelled.
     */
    override fun disconnect() {
        try {
            serverSocket?.close()
        } catch (_: Exception) {
        }
        reset()
        scope.cancel()
    }

    override fun sendName(clientId: String) {
        // Removes the session for clientId and closes it; an unknown id does nothing.
        clients.remove(clientId)?.close()
    }

    override fun sendMessage(clientId: String, state: ConnectionMessage) {
        // Messages to an id with no session are dropped without any error.
        clients[clientId]?.send(state)
    }

    override fun setListener(callback: ClientCallbacks) {
        this.cb = callback
    }

    override fun reset() {
        // Each session is closed but left in clients, and a later connection with the same id
        // replaces it.
        for (client in clients.values) client.close()
        job?.cancel()
        // Both requests pass a null listener, so their results are not reported. The channel!!
        // check holds whenever the manager is set, because connect() assigns the two together.
        wifiP2pManager?.clearLocalServices(channel!!, null)
        wifiP2pManager?.removeGroup(channel!!, null)
    }
}
