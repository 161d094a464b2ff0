/*
 * Runs one multiplayer game and routes connection traffic into it through bounded channels. start
 * builds the Api, whose callback pushes replies, messages, closes and errors into those channels,
 * and sendRequest and sendData feed the same channels for local clients. One coroutine takes
 * handshakes, actions and disconnects one at a time and calls the game. A second coroutine drains
 * events: it retries after errors and shuts the session down once every connection type from start
 * has failed fatally. State from the game returns through a forwarder to deliverState, and destroy
 * tears everything down.
 */
package ble.notify

import app.connection.Api
import app.connection.Api.ApiCallback
import app.connection.Api.ErrorEvent
import app.connection.Api.Event
import app.connection.Api.FatalEvent
import app.connection.Api.Incoming
import app.connection.Api.Packet
import app.connection.Api.Request
import app.connection.ConnectionMessage
import app.connection.ConnectionType
import app.calvotor.text.GameConfig
import app.net.NetworkClient
import gi.MultiplayerGame
import gi.NewGameArgs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import sa.a.Action
import sa.a.CardDeck
import sa.a.ClientConnectedBundle
import sa.a.ClientDisconnectedBundle
import sa.a.FirstMessage
import sa.a.GameStartedState
import sa.a.IndexOrError
import sa.a.StateData
import sa.a.StateOrNotification
import sa.a.SuperState
import sa.a.WelcomeMessage
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Owns one multiplayer game instance and the connections feeding it.
 * Requests and actions are handled one at a time by a single select loop.
 * Game state changes go to a registered per-client callback, or over the
 * connection when the client has none.
 */
class GameSession(
    name: String,
    isPrivate: Boolean,
    antiCheat: Boolean,
    saveFilePath: String,
    gameBg: Int,
    cardsBg: Int,
    gameSpeed: Int,
    private var listener: ((ConnectionType, Exception, String) -> Unit)?
) {
    companion object

    /**
     * Null until start runs, so sends and retries before that are skipped by the safe calls.
     */
    private var api: Api? = null

    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Keyed by client id and written by registerCallback and destroy while deliverState reads it,
     * with no other locking.
     */
    private val callbacks = ConcurrentHashMap<String, (StateOrNotification) -> Unit>()

    /**
     * True marks a connection type that has reported a fatal failure; start seeds every key with
     * false.
     */
    private val connectionStatus = HashMap<ConnectionType, Boolean>()

    class RequestCallback(
        val clientId: String,
        val message: ByteArray,
        val callback: (Packet) -> Unit,
    )

    /**
     * Uses the default suspend policy, but trySend just fails when the buffer is full, so a fifth
     * pending local handshake is dropped and its callback is never called.
     */
    private val requestChannel = Channel<RequestCallback>(4)

    /**
     * With DROP_OLDEST, trySend always succeeds; when full, the oldest waiting request is evicted
     * and its result is never completed.
     */
    private val remoteRequestChannel = Channel<Request>(
        10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val disconnectChannel = Channel<String>(
        10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * With a capacity of 100, the 101st unprocessed action pushes out the oldest one.
     */
    private val actionChannel = Channel<Incoming>(
        100,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val eventChannel = Channel<Event>(
        10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The app config is set here, before init calls newGame.
     */
    private val game = MultiplayerGame().apply {
        setApp(GameConfig.app())
    }

    /**
     * A client with a registered callback gets the state object directly, for example a local
     * player. Any other client gets the serialized bytes through the Api, and nothing is sent if
     * start has not run yet.
     */
    private fun deliverState(sid: String, notif: StateOrNotification) {
        val cb = callbacks[sid]
        if (cb != null)
            cb(notif)
        else api?.send(sid, notif.toByteArray())
    }

    private val stateListener = { sid: String, notif: StateOrNotification ->
        deliverState(sid, notif)
    }

    /**
     * The initial state has four empty player card decks, two zero scores, seqId 1 and an empty
     * started state; newGame receives its bytes.
     */
    private val state = SuperState.newBuilder()
        .addAllPlayerCards((0..3).map { CardDeck.newBuilder().build() })
        .setData(StateData.newBuilder()
            .setName(name)
            .setAntiCheat(antiCheat)
            .setProtoVersion(1)
            .setSeqId(1)
            .addAllScores(listOf(0, 0))
            .setGameStarted(GameStartedState.newBuilder().build())
            .setGameBg(gameBg)
            .setCardsBg(cardsBg)
            .setHakem(4)
            .setGameSpeed(gameSpeed)
            .build()
        )
        .setPrivate(isPrivate)
        .build()

    /**
     * Returns a failure packet if parsing fails, or if the game's reply is an error. Otherwise it
     * returns a welcome packet that echoes the uuid and carries the index the game assigned.
     */
    private fun handleFirstMessage(clientId: String, message: ByteArray): Packet {
        val m = try {
            FirstMessage.parseFrom(message)
        } catch (e: Exception) {
            return Packet(false, "bad first message".toByteArray())
        }

        val index = try {
            val res = IndexOrError.parseFrom(game.onPlayerConnected(
                ClientConnectedBundle.newBuilder()
                    .setClientId(clientId)
                    .setFirstMessage(m)
                    .build()
                    .toByteArray()
            ))

            // An empty err string counts as success.
            if (res.err != null && res.err != "") throw Exception(res.err)

            res.index
        } catch (e: Exception) {
            return Packet(false, (e.message ?: e.toString()).toByteArray())
        }

        return Packet(
            true,
            WelcomeMessage.newBuilder()
                .setUuid(m.uuid)
                .setIndex(index)
                .build()
                .toByteArray()
        )
    }

    /**
     * The parse only validates the data; the game gets the raw bytes, and malformed actions are
     * dropped silently.
     */
    private fun handleAction(msg: Incoming) {
        try {
            Action.parseFrom(msg.message.data)
        } catch (e: Exception) {
            return
        }

        game.onAction(msg.message.data)
    }

    init {
        game.newGame(NewGameArgs().apply {
            this.newState = state.toByteArray()
            this.stateName = name
            this.saveDirPath = saveFilePath
            // The forwarder only holds the listener weakly; the field keeps it alive.
            i = NotificationForwarder(WeakReference(stateListener))
        })

        // This single loop is the only place that calls the game for handshakes and actions, so
        // those calls never overlap. An exception from a handler drops only that message.
        scope.launch {
            while (true) {
                try {
                    // When several channels are ready, select takes the first listed clause, so
                    // local handshakes come before remote ones, then actions, then disconnects.
                    select<Unit> {
                        requestChannel.onReceive {
                            it.callback(handleFirstMessage(it.clientId, it.message))
                        }

                        remoteRequestChannel.onReceive {
                            // Completing the request's result hands the handshake packet back to
                            // the Api side.
                            it.result.complete(handleFirstMessage(it.clientId, it.message))
                        }

                        actionChannel.onReceive {
                            handleAction(it)
                        }

                        disconnectChannel.onReceive {
                            game.onPlayerDisconnected(
                                ClientDisconnectedBundle.newBuilder().setClientId(it).build().toByteArray()
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the scope ends this loop instead of being
                    // swallowed with other errors.
                    throw e
                } catch (e: Exception) {
                }
            }
        }

        scope.launch {
            for (event in eventChannel) {
                when (event) {
                    is FatalEvent -> {
                        connectionStatus[event.from] = true
                        // Shutdown waits until every connection type has failed. With two types,
                        // the first fatal event only marks its entry, and the second calls the
                        // listener.
                        if (connectionStatus.values.all { it }) {
                            listener?.invoke(event.from, event.e, event.reason)
                            // Cancelling the scope also stops the select loop, and break ends this
                            // loop at once.
                            scope.cancel()
                            break
                        }
                    }
                    is ErrorEvent -> {
                        // Non-fatal errors are printed, and that connection type is retried.
                        event.e.printStackTrace()
                        api?.retryAfterDelay(event.from)
                    }
                }
            }
        }
    }

    /**
     * The listener is cleared first so no fatal report reaches it afterward, and the loops are
     * cancelled before the game is destroyed.
     */
    fun destroy() {
        listener = null
        callbacks.clear()
        scope.cancel()
        game.destroy()
        api?.close()
        remoteRequestChannel.cancel()
        requestChannel.cancel()
        disconnectChannel.cancel()
        actionChannel.cancel()
        eventChannel.cancel()
    }

    /**
     * Call this once before any traffic is expected, because these keys decide when fatal failures
     * end the session.
     */
    fun start(servers: ConcurrentHashMap<ConnectionType, NetworkClient>) {
        for (connectionType in servers.keys) {
            connectionStatus[connectionType] = false
        }

        api = Api(servers, object : ApiCallback {
            override fun onError(connectionType: ConnectionType, e: Exception) {
                eventChannel.trySend(ErrorEvent(connectionType, e))
            }

            override fun onReply(connectionType: ConnectionType, request: Request) {
                remoteRequestChannel.trySend(request)
            }

            override fun onMessage(
                connectionType: ConnectionType,
                clientId: String,
                data: ConnectionMessage
            ) {
                // Remote actions keep their connection type, unlike local ones from sendData.
                actionChannel.trySend(Incoming(connectionType, clientId, data))
            }

            override fun onClosed(connectionType: ConnectionType, clientId: String) {
                disconnectChannel.trySend(clientId)
            }

            override fun onFailure(connectionType: ConnectionType, e: Exception, logMessage: String) {
                eventChannel.trySend(FatalEvent(connectionType, e, logMessage))
            }
        })
    }

    /**
     * The callback runs on the loop coroutine once the handshake is handled, or never if the
     * request was dropped.
     */
    fun sendRequest(clientId: String, b: ByteArray, cb: (Packet) -> Unit) {
        requestChannel.trySend(RequestCallback(clientId, b, cb))
    }

    fun sendData(clientId: String, message: ConnectionMessage) {
        // A null connection type marks the action as locally sourced.
        actionChannel.trySend(Incoming(null, clientId, message))
    }

    fun registerCallback(clientId: String, callback: (StateOrNotification) -> Unit) {
        // This replaces any earlier callback for the same client and redirects its state away from
        // the Api.
        callbacks[clientId] = callback
    }
}
