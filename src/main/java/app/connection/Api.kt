package app.connection

import app.net.ClientCallbacks
import app.net.NetworkClient
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The host's side of the connections: it listens on each transport, runs one SecureSession for
 * every client that joins, and hands the clients' join requests and messages to the callback.
 */
class Api(
    private val servers: ConcurrentHashMap<ConnectionType, NetworkClient>,
    private val callback: ApiCallback,
) {
    interface ApiCallback {
        fun onError(connectionType: ConnectionType, e: Exception)
        fun onReply(connectionType: ConnectionType, request: Request)
        fun onMessage(connectionType: ConnectionType, clientId: String, data: ConnectionMessage)
        fun onClosed(connectionType: ConnectionType, clientId: String)
        fun onFailure(connectionType: ConnectionType, e: Exception, logMessage: String)
    }

    sealed class Event(val from: ConnectionType)
    class ErrorEvent(from: ConnectionType, val e: Exception) : Event(from)
    class FatalEvent(from: ConnectionType, val e: Exception, val reason: String) : Event(from)

    /** A message of a client; a local client has no connection type. */
    class Incoming(val connectionType: ConnectionType?, val clientId: String, val message: ConnectionMessage)

    /** A client's join request, answered through result. */
    class Request(val clientId: String, val message: ByteArray, val result: CompletableDeferred<Packet>)

    /** The answer to a join: welcome (flag) with its payload, or the reason it was refused. */
    class Packet(val flag: Boolean, val payload: ByteArray)

    private val scope = CoroutineScope(Dispatchers.Default)
    private val sessions = ConcurrentHashMap<String, SecureSession>()

    init {
        servers.forEach { (type, tunnel) -> listen(type, tunnel) }
    }

    private fun listen(type: ConnectionType, tunnel: NetworkClient) {
        tunnel.setListener(object : ClientCallbacks {
            override fun onJoined(roomName: String) {
                sessions.put(roomName, session(type, tunnel, roomName))?.close()
            }

            override fun onLeft(roomName: String) {
                sessions.remove(roomName)?.close()
                callback.onClosed(type, roomName)
            }

            override fun onMessage(roomName: String, message: ConnectionMessage) {
                sessions[roomName]?.deliver(message)
            }

            override fun onScoreChanged(roomName: String, team: Int, round: Int) {
                sessions[roomName]?.acknowledge(team, round)
            }

            override fun onFailure(e: Exception) {
                callback.onError(type, e)
            }

            override fun onErrorFor(e: Exception, roomName: String) {
                callback.onFailure(type, e, roomName)
            }
        })
        tunnel.connect()
    }

    private fun session(type: ConnectionType, tunnel: NetworkClient, clientId: String) = SecureSession(
        isServer = true,
        scope = scope,
        sessionId = null,
        send = { tunnel.sendMessage(clientId, it) },
        receive = { callback.onMessage(type, clientId, it) },
        // a client whose session fails is sent away
        fatalError = { tunnel.sendName(clientId) },
        onData = null,
        onControl = null,
        onJoin = { data ->
            CompletableDeferred<Packet>().also { callback.onReply(type, Request(clientId, data, it)) }.await()
        },
    )

    fun send(clientId: String, data: ByteArray) {
        sessions[clientId]?.sendMessage(ConnectionMessage(data, MessageMode.NORMAL, MessageFlag.DATA))
    }

    /** Opens a transport again a while after it failed. */
    fun retryAfterDelay(connectionType: ConnectionType) {
        scope.launch {
            delay(RETRY_DELAY_MS)
            servers[connectionType]?.apply {
                reset()
                connect()
            }
        }
    }

    fun close() {
        sessions.values.forEach { it.close() }
        sessions.clear()
        servers.values.forEach { it.disconnect() }
        scope.cancel()
    }

    private companion object {
        const val RETRY_DELAY_MS = 3_000L
    }
}
