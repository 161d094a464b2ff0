/*
 * Keeps one device client per connection type and routes every client callback, connect step and
 * session callback into one event channel. A single coroutine handles those events in order, so
 * the connection state, the current attempt's id and the session change only inside handleEvent. A
 * connect call suspends on a continuation and posts ConnectRequest. The client's callbacks then
 * post ConnectionReady or ConnectError, and ConnectionReady builds a SecureSession whose success
 * or error callback resumes that continuation through the same channel. Consumers read join and
 * disconnect notices from updateChannel and outgoing session messages from sendChannel. setPayload
 * must be called before a connection becomes ready.
 */
package app.connection

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import protocol.ControlMessage
import tools.RandomStrings
import app.net.DeviceClient
import app.net.ErrorListener
import app.net.GameEventListener
import app.net.RoomListener
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The clients map must hold an entry for every ConnectionType later passed to connect,
 * findAndConnect or discover; a missing entry makes those calls throw.
 */
class ConnectionManager(
    private val clients: ConcurrentHashMap<ConnectionType, DeviceClient>
) {

    /**
     * Runs the event loop and is handed to each SecureSession; close cancels it, which ends the
     * loop.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    sealed class Update

    /**
     * exception is null when the link dropped through a Disconnect event and non-null when it came
     * from a Failure while JOINED.
     */
    data class DisconnectUpdate(private val connectionType: ConnectionType, val exception: Exception?) : Update() {
        override fun toString(): String =
            "DisconnectUpdate(message id = $connectionType, exception = ${exception?.message})"
    }

    /**
     * Carries the data from the session's success callback when a connect attempt completes;
     * toString decodes it as UTF-8.
     */
    class JoinUpdate(private val connectionType: ConnectionType, val message: ByteArray) : Update() {
        override fun toString(): String =
            "JoinUpdate(message id = $connectionType, message = ${String(message, Charsets.UTF_8)})"
    }

    /**
     * With DROP_OLDEST, send never suspends, so a slow consumer loses the oldest of more than ten
     * updates instead of blocking the event loop.
     */
    val updateChannel = Channel<Update>(
        capacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Events that carry a connectionId are acted on only when it equals deviceId, so callbacks
     * left over from an earlier attempt cannot change the current one.
     */
    sealed class Event(val connectionType: ConnectionType) {
        class SendError(
            connectionType: ConnectionType,
            val e: Exception,
            val cont: CancellableContinuation<Unit>,
            val connectionId: String
        ): Event(connectionType) {
            /**
             * Prints the ControlMessage payload as UTF-8 when the error is one, otherwise the
             * exception message.
             */
            override fun toString(): String =
                "${SendError::class.java.simpleName}($connectionId, ${if (e is ControlMessage) String(e.data, Charsets.UTF_8) else e.message})"
        }
        class ConnectRequest(connectionType: ConnectionType, val connectionId: String): Event(connectionType) {
            override fun toString(): String = "${ConnectRequest::class.java.simpleName}($connectionId)"
        }
        // cont is the continuation of connectDevice, passed along so the session callbacks can
        // later resume it.
        class ConnectionReady(connectionType: ConnectionType, val cont: CancellableContinuation<Unit>, val connectionId: String ): Event(connectionType) {
            override fun toString(): String = "${ConnectionReady::class.java.simpleName}($connectionId)"
        }
        class ConnectCancelled(connectionType: ConnectionType, private val connectionId: String): Event(connectionType) {
            override fun toString(): String = "${ConnectCancelled::class.java.simpleName}($connectionId)"
        }
        class ConnectError(connectionType: ConnectionType, val e: Exception, val cont: CancellableContinuation<Unit>, val connectionId: String): Event(connectionType) {
            override fun toString(): String = "${ConnectError::class.java.simpleName}($connectionId, ${e.message})"
        }
        class SendData(
            connectionType: ConnectionType,
            val data: ByteArray,
            val cont: CancellableContinuation<Unit>,
            val connectionId: String
        ) : Event(connectionType) {
            override fun toString(): String =
                "${SendData::class.java.simpleName}($connectionId, ${String(data, Charsets.UTF_8)})"
        }
        // Handled only while JOINED; errors during a connect arrive as SendError or ConnectError
        // instead.
        class Failure(connectionType: ConnectionType, val e: Exception) : Event(connectionType) {
            override fun toString(): String = "${Failure::class.java.simpleName}(${e.message})"
        }
        class Disconnect(connectionType: ConnectionType) : Event(connectionType) {
            override fun toString(): String = "${Disconnect::class.java.simpleName}()"
        }
        // Forwarded to the session as an acknowledgement unless the state is DISCONNECTED.
        class Progress(connectionType: ConnectionType, val current: Int, val total: Int) : Event(connectionType) {
            override fun toString(): String = "${Progress::class.java.simpleName}()"
        }
        class OutgoingMessage(connectionType: ConnectionType, val message: ConnectionMessage) : Event(connectionType) {
            override fun toString(): String = "${OutgoingMessage::class.java.simpleName}()"
        }
        class IncomingMessage(connectionType: ConnectionType, val message: ConnectionMessage) : Event(connectionType) {
            override fun toString(): String = "${IncomingMessage::class.java.simpleName}()"
        }
    }

    /**
     * Callbacks use trySend, which never suspends here; when more than ten events are queued, the
     * oldest is discarded.
     */
    private val eventChannel = Channel<Event>(
        capacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Holds messages the session wants sent, for an outside consumer; beyond 100 queued messages
     * the oldest are dropped.
     */
    val sendChannel = Channel<ConnectionMessage>(
        capacity = 100,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Replaced on each ConnectionReady handled while CONNECTING; the previous session is closed
     * first.
     */
    private var connection: SecureSession? = null
    /**
     * Read with !! when a session is built, so it must be set before a ConnectionReady arrives
     * while CONNECTING, or the event loop throws.
     */
    private var payload: ByteArray? = null
    /**
     * The connectionId of the last ConnectRequest accepted from DISCONNECTED.
     */
    private var deviceId: String? = null
    // The continuation of the connect attempt in progress, resumed if the link drops while
    // CONNECTING.
    private var pendingConnect: CancellableContinuation<Unit>? = null
    /**
     * ConnectRequest moves DISCONNECTED to CONNECTING, and SendData moves CONNECTING to JOINED.
     * Disconnects, failures, errors and cancellation return the state to DISCONNECTED.
     */
    enum class State2 {
        DISCONNECTED,
        CONNECTING,
        JOINED
    }

    /**
     * Used with tryLock, so a second concurrent connect fails at once instead of waiting.
     */
    private val connectLock = Mutex()
    private var state = State2.DISCONNECTED


    init {
            this.clients.forEach { (connectionType, client) ->
                client.setEventListener(object : GameEventListener {
                    override fun onProgress(current: Int, total: Int) {
                        eventChannel.trySend(
                            Event.Progress(
                                connectionType,
                                current,
                                total
                            )
                        )
                    }

                    override fun onDisconnected() {
                        eventChannel.trySend(
                            Event.Disconnect(
                                connectionType
                            )
                        )
                    }

                    override fun onMessageReceived(state: ConnectionMessage) {
                        eventChannel.trySend(
                            Event.IncomingMessage(
                                connectionType,
                                state
                            )
                        )
                    }

                })
                client.connect()

            }


        // The only consumer of eventChannel, which makes the state fields single-writer without
        // further locking.
        scope.launch {
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    private suspend fun handleEvent(
        event: Event
    ){
        when (event) {
            is Event.SendData -> {
                if(deviceId == event.connectionId){
                    // An active continuation means the caller is still waiting. While CONNECTING
                    // it gets a JoinUpdate, the state becomes JOINED and the caller is resumed. In
                    // any other state the event is ignored.
                    if(event.cont.isActive){
                        when (state) {
                            State2.CONNECTING -> {
                                updateChannel.send(JoinUpdate(event.connectionType ,event.data))
                                state = State2.JOINED
                                event.cont.resume(Unit)
                            }
                            else -> {}
                        }
                    }else{
                        // The caller already gave up (cancelled or timed out), so the freshly
                        // opened link is torn down instead of being left open.
                        clients[event.connectionType]?.disconnect()
                        connection?.close()
                        state = State2.DISCONNECTED
                    }
                }

            }
            is Event.Disconnect -> {
                when (state) {
                    State2.DISCONNECTED -> {
                    }
                    else -> {
                        connection?.close()
                        // A joined link is reported to consumers. A link still connecting instead
                        // fails the waiting connect call.
                        if (state == State2.JOINED) {
                            updateChannel.send(DisconnectUpdate(event.connectionType,null))
                        } else {
                            pendingConnect?.let { cont ->
                                if (cont.isActive) {
                                    cont.resumeWithException(Exception("disconnected while connecting"))
                                }
                            }
                            pendingConnect = null
                        }
                        state = State2.DISCONNECTED
                    }
                }
            }

            is Event.Failure -> {
                when (state) {
                    State2.JOINED -> {
                        // The client and session are shut down before the notice is sent, so
                        // consumers see DISCONNECTED state already in place.
                        clients[event.connectionType]?.disconnect()
                        connection?.close()
                        state = State2.DISCONNECTED
                        updateChannel.send(DisconnectUpdate(event.connectionType,event.e))

                    }
                    else -> {

                    }
                }

            }

            is Event.Progress -> {
                when (state) {
                    State2.DISCONNECTED -> {
                    }
                    else -> {
                        connection?.acknowledge(event.current, event.total)
                    }
                }
            }
            is Event.OutgoingMessage -> {
                // Moves the session's outgoing message onto sendChannel without suspending the
                // loop; the message is lost if the channel is closed.
                sendChannel.trySend(event.message)
            }
            is Event.IncomingMessage -> {
                when (state) {
                    State2.DISCONNECTED -> {
                    }
                    else -> {
                        // Delivered to the session while CONNECTING as well as JOINED.
                        onIncoming(event.message)
                    }
                }
            }
            is Event.ConnectCancelled -> {
                // Tears down the current attempt without comparing connectionId to deviceId.
                clients[event.connectionType]?.cancelConnect()
                connection?.close()
                state = State2.DISCONNECTED
            }
            is Event.SendError -> {
                if(deviceId == event.connectionId){
                    if(event.cont.isActive){
                        // A session error ends the attempt only while CONNECTING, and the caller
                        // gets the exception. An error after JOINED leaves the link up.
                        if(state == State2.CONNECTING){
                            clients[event.connectionType]?.disconnect()
                            connection?.close()
                            state = State2.DISCONNECTED
                            event.cont.resumeWithException(event.e)
                        }
                    }else{
                        clients[event.connectionType]?.disconnect()
                        connection?.close()
                        state = State2.DISCONNECTED
                    }
                }
            }
            is Event.ConnectError -> {
                // Only the current, still-waiting attempt is failed; the state is reset before the
                // caller resumes with the error.
                if(deviceId == event.connectionId && event.cont.isActive && state == State2.CONNECTING) {
                        state = State2.DISCONNECTED
                        clients[event.connectionType]?.disconnect()
                        connection?.close()
                        if(event.cont.isActive){
                            event.cont.resumeWithException(event.e)
                        }
                }
            }
            is Event.ConnectRequest -> {
                when (state) {
                    // A request arriving in any other state leaves deviceId unchanged, so later
                    // events carrying the new id are ignored.
                    State2.DISCONNECTED -> {
                        deviceId = event.connectionId
                        state = State2.CONNECTING
                    }
                    else -> {
                    }
                }
            }
            is Event.ConnectionReady -> {
                if(deviceId == event.connectionId ){
                        // The caller was cancelled before the link came up, so the link is closed
                        // instead of starting a session.
                        if(event.cont.isCancelled){
                            clients[event.connectionType]?.disconnect()
                            connection?.close()
                            state = State2.DISCONNECTED
                        }else when (state) {
                            State2.CONNECTING -> {
                                connection?.close()
                                // The callbacks in order: send raw messages through the client,
                                // queue outgoing messages, report a failure, complete the join
                                // with data, or fail the join. All but the first go back through
                                // eventChannel, so they are handled in order with other events.
                                connection = SecureSession(
                                    false,
                                    scope,
                                    payload!!,
                                    { message -> clients[event.connectionType]?.send(message) },
                                    { message -> eventChannel.send(Event.OutgoingMessage(event.connectionType, message)) },
                                    { e -> eventChannel.send(Event.Failure(event.connectionType, e)) },
                                    { data -> eventChannel.send(Event.SendData(event.connectionType, data, event.cont, event.connectionId)) },
                                    { e -> eventChannel.send(Event.SendError(event.connectionType, e, event.cont, event.connectionId)) }
                                )
                            }
                            else -> {}
                        }
                }
            }
        }
    }
    private fun onIncoming(message: ConnectionMessage) {
        connection?.deliver(message)
    }

    /**
     * The 20-character random id ties every callback of this attempt to the deviceId check in
     * handleEvent.
     */
    private suspend fun connectDevice(device: ClientMessage.DataMessage) {
        val connectionId = RandomStrings.generate(20)
        // Throws before suspending, so no event is posted for an unknown connection type.
        val client = clients[device.connectionType] ?: throw Exception("could not find the device in local map")
        // Resumes normally on SendData. It resumes with an exception on SendError, on
        // ConnectError, or on a Disconnect while CONNECTING.
        suspendCancellableCoroutine<Unit> { cont ->
            pendingConnect = cont
            // Queued before client.connect, so the FIFO event loop records deviceId before any
            // ConnectionReady or ConnectError for this id.
            eventChannel.trySend(Event.ConnectRequest(device.connectionType, connectionId))
            client.connect(device, object : ErrorListener {
                override fun onError(e: Exception) {
                    eventChannel.trySend(Event.ConnectError(device.connectionType, e, cont, connectionId))
                }

                override fun onConnected() {
                    eventChannel.trySend(Event.ConnectionReady(device.connectionType, cont, connectionId))
                }
            })
            // Cancellation, for example from withTimeout in findAndConnect, becomes a
            // ConnectCancelled event that closes the link.
            cont.invokeOnCancellation {
                eventChannel.trySend(Event.ConnectCancelled(device.connectionType, connectionId))
            }
        }
    }

    // Resumes with the matching discovered device and the job that keeps discovery running.
    private suspend fun findDevice(device: ClientMessage.DataMessage): Pair<ClientMessage.DataMessage, Job> =
        suspendCancellableCoroutine { cont ->
            var job: Job? = null
            // Discovery runs in its own scope, not the manager's, so close does not stop it; the
            // job is handed back so the caller can cancel it.
            job = CoroutineScope(Dispatchers.Default).launch {
                // Stops a second resume once a match or error has already completed the
                // continuation.
                var found = false
                discover(device.connectionType).collect { result ->
                    if (found) return@collect
                    if (result is ClientMessage.DataMessage) {
                        // A match needs the same connection type and the same id as the requested
                        // device.
                        if (result.connectionType == device.connectionType && cont.isActive && result.id == device.id) {
                            found = true
                            cont.resume(result to job!!)
                        }
                    } else if (result is ClientMessage.Error && cont.isActive) {
                        // Declining the retry keeps discover from restarting the scan before this
                        // job is cancelled.
                        result.retryDecision?.complete(false)
                        found = true
                        cont.resumeWithException(result.exception)
                        cancel()
                    }
                }
            }
            // Cancelling the wait, for example through the find timeout, also stops discovery.
            cont.invokeOnCancellation { job?.cancel() }
        }

    suspend fun connect(device: ClientMessage.DataMessage) {
        if (!connectLock.tryLock()) {
            throw Exception("another connection is already in progress")
        }
        // The lock is released on success, failure and cancellation alike.
        try {
            connectDevice(device)
        } finally {
            connectLock.unlock()
        }
    }

    fun close()
    {
        // The event loop stops first, so no event is handled while the session, clients and
        // channels shut down.
        scope.cancel()
        connection?.close()
        clients.values.forEach { client -> client.release() }
        updateChannel.close()
        sendChannel.close()
        eventChannel.close()
    }

    /**
     * Returns a cold flow, so each collection starts its own scan and its own result buffer.
     */
    fun discover(connectionType: ConnectionType): Flow<ClientMessage> {
        val client = clients[connectionType] ?: throw Exception("$connectionType not found in clients")
        return flow {
            // Results beyond the ten buffered are dropped, since trySend fails when the buffer is
            // full.
            val results = Channel<ClientMessage>(10)
            try {
                val listener = object : RoomListener {
                    override fun onRoomsUpdated(result: ClientMessage) {
                        results.trySend(result)
                    }
                }
                client.startScan(listener)
                for (result in results) {
                    when (result) {
                        is ClientMessage.Error -> {
                            // Emit suspends until the collector has handled the error. The flow
                            // then waits for the decision: true restarts the scan after one
                            // second. False keeps the loop waiting with the scan stopped.
                            client.stopScan()
                            // The collector completes this to decide whether discovery restarts.
                            val retry = CompletableDeferred<Boolean>()
                            result.retryDecision = retry
                            emit(result)
                            if (retry.await()) {
                                delay(1000L)
                                client.startScan(listener)
                            }
                        }
                        is ClientMessage.DataMessage -> emit(result)
                        is ClientMessage.Started, is ClientMessage.ScanStopped -> emit(result)
                    }
                }
            } catch (e: CancellationException) {
                // The scan is stopped when the collector is cancelled, and the cancellation is
                // rethrown so the flow ends as cancelled.
                client.stopScan()
                throw e
            } finally {
                // Runs on every exit path, so the listener's later trySend calls fail quietly
                // instead of filling a dead buffer.
                results.close()
            }
        }
    }

    // A timeout of zero or less means no time limit for that step.
    suspend fun findAndConnect(
        device: ClientMessage.DataMessage,
        findTimeout: Long,
        connectTimeout: Long
    ): ClientMessage.DataMessage {
        // Kept so the finally block stops discovery after a connect succeeds, fails or times out.
        // If the find step times out, findDevice's cancellation handler stops discovery instead.
        var discoveryJob: Job? = null
        try {
            val result = if (findTimeout > 0L) {
                withTimeout(findTimeout) { findDevice(device) }
            } else {
                findDevice(device)
            }
            discoveryJob = result.second
            val found = result.first
            if (connectTimeout > 0L) {
                // With connectTimeout 5000, connectDevice is cancelled after 5 s. That posts
                // ConnectCancelled and throws TimeoutCancellationException, and connect releases
                // its lock.
                return withTimeout(connectTimeout) {
                    connect(found)
                    found
                }
            }
            connect(found)
            return found
        } finally {
            discoveryJob?.cancel()
        }
    }

    fun sendData(data: ByteArray){
        // Does nothing while no session exists; otherwise the data goes out as a NORMAL DATA
        // message.
        connection?.sendMessage(ConnectionMessage(data = data, mode = MessageMode.NORMAL, flag = MessageFlag.DATA))
    }
    fun setPayload(data : ByteArray){
        // Read only when ConnectionReady builds a session, so a new value applies from the next
        // connect.
        payload = data
    }
    companion object
}
