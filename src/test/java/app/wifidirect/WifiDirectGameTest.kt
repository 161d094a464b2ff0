/*
 * Runs a Wi-Fi Direct game end to end inside Robolectric: a GameSession hosts through
 * WifiP2pService on a free loopback port, and a ConnectionManager joins through WifiDirectClient.
 * The shadowed WifiP2pManager records channels, registered services, the service listener and
 * connect requests in static state. The test uses that state to fake discovery and group formation
 * on the main looper, while the network work runs on other threads inside await. The tests cover a
 * join with chunked states, a refusal passed back as the host's text, and a host that hangs up
 * mid-handshake.
 */
package app.wifidirect

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.nsd.WifiP2pServiceInfo
import android.net.wifi.p2p.nsd.WifiP2pServiceRequest
import android.os.Looper
import app.calvotor.text.GameConfig
import app.connection.ClientMessage
import app.connection.ConnectionManager
import app.connection.ConnectionMessage
import app.connection.ConnectionType
import app.net.DeviceClient
import ble.notify.GameSession
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiP2pManager
import protocol.ControlMessage
import sa.a.Action
import sa.a.FirstMessage
import sa.a.StateOrNotification
import sa.a.UpdateMeAction
import sa.a.WelcomeMessage

/**
 * A game hosted over Wi-Fi Direct's TCP side and joined by ConnectionManager over WifiDirectClient,
 * on loopback: the test plays the system, which forms the group and finds the host's service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WifiDirectGameTest.P2pManager::class])
class WifiDirectGameTest {

    /** Robolectric's Wi-Fi Direct shadow lacks the service discovery calls: here they succeed. */
    @Implements(WifiP2pManager::class)
    class P2pManager : ShadowWifiP2pManager() {
        /**
         * Shared by every shadow instance and by the test's helpers.
         */
        companion object {
            val channels = mutableListOf<WifiP2pManager.Channel>()
            val services = mutableListOf<WifiP2pServiceInfo>()
            var serviceListener: WifiP2pManager.DnsSdServiceResponseListener? = null
            /**
             * Counts connect calls, so connect() can form the group only once the client has asked
             * to join.
             */
            var connectRequests = 0

            /** The client's group forms, with the host at 127.0.0.1 as its owner, and the system says so. */
            fun formGroup(p2p: P2pManager): Boolean {
                // Uses the most recently initialized channel, then broadcasts a CONNECTED network
                // info, so the client sees the p2p link up.
                p2p.setConnectionInfo(channels.last(), WifiP2pInfo().apply {
                    groupFormed = true
                    groupOwnerAddress = InetAddress.getLoopbackAddress()
                })
                RuntimeEnvironment.getApplication().sendBroadcast(Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(
                    WifiP2pManager.EXTRA_NETWORK_INFO,
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)))
                return true
            }
        }

        private fun ok(listener: WifiP2pManager.ActionListener?) = listener?.onSuccess()

        /**
         * Records each channel so host() and formGroup can set connection info on it.
         */
        @Implementation
        override fun initialize(context: Context, looper: Looper, listener: WifiP2pManager.ChannelListener?): WifiP2pManager.Channel =
            super.initialize(context, looper, listener).also { channels.add(it) }

        @Implementation
        override fun connect(c: WifiP2pManager.Channel, config: WifiP2pConfig, listener: WifiP2pManager.ActionListener?) {
            connectRequests++
            super.connect(c, config, listener)
        }

        @Implementation
        fun addLocalService(c: WifiP2pManager.Channel, info: WifiP2pServiceInfo, l: WifiP2pManager.ActionListener?) {
            // Recording the service lets host() wait until the host has advertised before a client
            // starts.
            services.add(info)
            ok(l)
        }

        @Implementation fun removeLocalService(c: WifiP2pManager.Channel, i: WifiP2pServiceInfo, l: WifiP2pManager.ActionListener?) = ok(l)
        @Implementation fun clearLocalServices(c: WifiP2pManager.Channel, l: WifiP2pManager.ActionListener?) = ok(l)
        @Implementation fun discoverPeers(c: WifiP2pManager.Channel, l: WifiP2pManager.ActionListener?) = ok(l)
        @Implementation fun stopPeerDiscovery(c: WifiP2pManager.Channel, l: WifiP2pManager.ActionListener?) = ok(l)
        @Implementation fun addServiceRequest(c: WifiP2pManager.Channel, r: WifiP2pServiceRequest, l: WifiP2pManager.ActionListener?) = ok(l)
        @Implementation fun removeServiceRequest(c: WifiP2pManager.Channel, r: WifiP2pServiceRequest, l: WifiP2pManager.ActionListener?) = ok(l)
        @Implementation fun clearServiceRequests(c: WifiP2pManager.Channel, l: WifiP2pManager.ActionListener?) = ok(l)
        @Implementation fun discoverServices(c: WifiP2pManager.Channel, l: WifiP2pManager.ActionListener?) = ok(l)
        @Implementation fun cancelConnect(c: WifiP2pManager.Channel, l: WifiP2pManager.ActionListener?) = ok(l)
        /**
         * Peer requests answer with an empty list; the test feeds discovery through the DNS-SD
         * service listener instead.
         */
        @Implementation fun requestPeers(c: WifiP2pManager.Channel, l: WifiP2pManager.PeerListListener) = l.onPeersAvailable(WifiP2pDeviceList())

        @Implementation
        fun setDnsSdResponseListeners(
            c: WifiP2pManager.Channel,
            s: WifiP2pManager.DnsSdServiceResponseListener?,
            t: WifiP2pManager.DnsSdTxtRecordListener?,
        ) {
            // Kept so discover() can play the system announcing the host's service; the TXT record
            // listener is ignored.
            serviceListener = s
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager
    private val p2p: P2pManager get() = Shadow.extract(manager)
    /**
     * Binds port 0 to get a free port, closes the socket, and gives that port to both the host
     * server and the client.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private val looper = shadowOf(Looper.getMainLooper())
    private lateinit var session: GameSession

    @Before
    fun reset() {
        // The shadow's static state outlives a test, so it is cleared before each one.
        P2pManager.channels.clear()
        P2pManager.services.clear()
        P2pManager.serviceListener = null
        P2pManager.connectRequests = 0
    }

    /**
     * The join request both sides send; the tests vary only the uuid and the protocol version,
     * where 1 is accepted and 0 is refused by the host.
     */
    private fun first(uuid: String, protoVersion: Int) =
        FirstMessage.newBuilder().setUuid(uuid).setName(uuid).setVersionCode(137).setProtoVersion(protoVersion).build().toByteArray()

    /** Runs the block on another thread while the main thread, where Wi-Fi Direct answers, keeps running. */
    private fun <T> await(block: suspend () -> T, onIdle: () -> Unit = {}): T {
        // The block runs on Dispatchers.Default because the Wi-Fi Direct callbacks arrive on the
        // paused main looper, which only this loop advances.
        val result = CoroutineScope(Dispatchers.Default).async { block() }
        // Up to 600 passes, each advancing the main looper by 50 ms of shadow time, running onIdle
        // so the test can react to what the block asked for, then sleeping 10 ms of real time.
        for (i in 0 until 600) {
            if (result.isCompleted) break
            looper.idleFor(Duration.ofMillis(50))
            onIdle()
            Thread.sleep(10)
        }
        assertTrue("timed out", result.isCompleted)
        // Returns the result, or rethrows the block's own exception, as awaiting a completed
        // Deferred does.
        return runBlocking { result.await() }
    }

    /** The host: its own player, and WifiP2pService's server on the test's port, in a group it owns. */
    private fun host(name: String) {
        // A fresh temp directory keeps each test's saves apart.
        session = GameSession(name, false, false, Files.createTempDirectory("saves").toString(), 0, 1, 4, null)
        session.registerCallback("server") {}
        // The host's own player joins first, so the client that follows is welcomed at index 1 in
        // the first test.
        session.sendRequest("server", first("host-uid", 1)) {}
        session.start(ConcurrentHashMap(mapOf(ConnectionType.WIFI_DIRECT to WifiP2pService(app, "ABCDE", GameConfig.wifiServiceName(), false, port))))
        // The channel recorded last during start() is taken as the host's and marked as a formed
        // group that this device owns at loopback.
        val hostChannel = P2pManager.channels.last()
        p2p.setGroupInfo(hostChannel, WifiP2pGroup().also { shadowOf(it).setIsGroupOwner(true) })
        p2p.setConnectionInfo(hostChannel, WifiP2pInfo().apply {
            groupFormed = true
            isGroupOwner = true
            groupOwnerAddress = InetAddress.getLoopbackAddress()
        })
        // Waits, driving the looper, until the service was registered through addLocalService.
        await({ while (P2pManager.services.isEmpty()) Thread.sleep(10) })
    }

    private fun client(protoVersion: Int): ConnectionManager {
        val transport: DeviceClient = WifiDirectClient(app, GameConfig.wifiServiceName(), false, port)
        return ConnectionManager(ConcurrentHashMap(mapOf(ConnectionType.WIFI_DIRECT to transport))).apply {
            setPayload(first("client-uid", protoVersion))
        }
    }

    /**
     * Scans, as the scan dialog does, until the host's service is found; the scan goes on while
     * the client connects, until the returned job is cancelled.
     */
    private fun discover(manager: ConnectionManager): Pair<ClientMessage.DataMessage, Job> {
        val found = Channel<ClientMessage.DataMessage>(Channel.UNLIMITED)
        val scan = CoroutineScope(Dispatchers.Default).launch {
            manager.discover(ConnectionType.WIFI_DIRECT).collect { if (it is ClientMessage.DataMessage) found.send(it) }
        }
        // Each idle pass announces the service again, since the client's listener may not be set
        // yet; the instance name "<service>_ABCDE_f" yields the game name ABCDE, as the first test
        // asserts.
        return await({ found.receive() }) {
            P2pManager.serviceListener?.onDnsSdServiceAvailable(
                "${GameConfig.wifiServiceName()}_ABCDE_f", "_presence._tcp", WifiP2pDevice().apply { deviceAddress = "02:00:00:00:00:01" })
        } to scan
    }

    /** Connects; once the client asks to, the group forms with the host as owner at 127.0.0.1. */
    private fun connect(manager: ConnectionManager, game: ClientMessage.DataMessage): Throwable? {
        // Local, so each call forms the group at most once, and only after the client's connect
        // request has been counted.
        var formed = false
        // runCatching turns a failed join into the returned Throwable; null means the join
        // succeeded.
        return await({ runCatching { manager.connect(game) }.exceptionOrNull() }) {
            if (!formed && P2pManager.connectRequests > 0) formed = P2pManager.formGroup(p2p)
        }
    }

    @Test
    fun clientJoinsGetsItsWelcomeAndStatesAndItsActionChangesTheState() {
        // a long game name makes every state longer than one chunk
        val name = "g".repeat(200)
        host(name)
        val manager = client(1)
        val (game, scan) = discover(manager)
        assertEquals("ABCDE", game.name)
        assertEquals(null, connect(manager, game))
        scan.cancel()

        // The first update after joining is the welcome; index 1 is the seat after the host's.
        val welcome = await({ manager.updateChannel.receive() }) as ConnectionManager.JoinUpdate
        assertEquals(1, WelcomeMessage.parseFrom(welcome.message).index)
        // The UpdateMe action has the host answer with a state on sendChannel.
        manager.sendData(Action.newBuilder().setUid("client-uid").setUpdateMe(UpdateMeAction.getDefaultInstance()).build().toByteArray())
        val message: ConnectionMessage = await({ manager.sendChannel.receive() })
        val state = StateOrNotification.parseFrom(message.data).state
        // The state crossed the link in more than one chunk, and the 200-character name shows it
        // was joined back intact.
        assertTrue(message.data.size > ConnectionMessage.CHUNK_SIZE)
        assertEquals(name, state.data.name)
        assertEquals(1, state.data.playerReady.index)
        assertTrue(state.getPlayers(1).ready)
        manager.close()
        session.destroy()
    }

    @Test
    fun refusedJoinReachesTheClientAsTheHostsMessage() {
        host("game1")
        val manager = client(0)
        val (game, scan) = discover(manager)
        val error = connect(manager, game)
        scan.cancel()
        assertTrue(error is ControlMessage)
        assertEquals("your version is old", error!!.message)
        manager.close()
        session.destroy()
    }

    @Test
    fun aHostLeavingDuringTheHandshakeFailsTheJoinAndTheNextJoinMayStart() {
        // No GameSession here: a bare server on the host's port accepts two connections and closes
        // each at once, one per join attempt below.
        val leaving = ServerSocket(port)
        thread { repeat(2) { leaving.accept().close() } }
        val manager = client(1)
        val (game, scan) = discover(manager)
        assertTrue(connect(manager, game) != null)
        // Resets the count so the second connect() forms the group only after its own request, not
        // at once from the first attempt's count.
        P2pManager.connectRequests = 0
        // The second join also fails, but not as busy, so the failed attempt did not leave the
        // client thinking a connection is still in progress.
        assertTrue(connect(manager, game)!!.message != "another connection is already in progress")
        scan.cancel()
        manager.close()
        leaving.close()
    }
}
