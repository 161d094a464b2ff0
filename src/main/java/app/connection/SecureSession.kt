/*
 * Runs one side of an encrypted session over caller-supplied callbacks. A client sends a
 * key-exchange public key on construction, the server answers with its own, and each side derives
 * a shared secret from the other's key. Incoming messages pass through inbox into handleMessage,
 * which finishes the handshake, decrypts NORMAL traffic, runs the JOIN exchange and hands other
 * decrypted messages to receive. Outgoing messages pass through outbox, whose send hook calls
 * sendChecked and waits until acknowledge() reports the same epochs as the message in flight. The
 * epoch fields, pendingJob, pingReply and lastPingTime are shared by that hook, acknowledge, close
 * and the ping loop.
 */
package app.connection

import app.connection.MessageFlag.DATA
import app.connection.MessageFlag.JOIN
import app.connection.MessageMode.DH
import app.connection.MessageMode.NORMAL
import app.connection.MessageMode.PING
import crypto.KeyExchange
import java.security.PrivateKey
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import protocol.ControlMessage
import protocol.Decrypt
import protocol.Encrypt
import protocol.Errors

/**
 * A server must be given onJoin and a client must be given onData, onControl and sessionId,
 * because handleMessage uses them with !! on those paths.
 */
class SecureSession(
    private val isServer: Boolean, // false for client , true for server
    private val scope: CoroutineScope,
    private val sessionId: ByteArray?,
    private val send: suspend (ConnectionMessage) -> Unit,
    private val receive: suspend (ConnectionMessage) -> Unit,
    private val fatalError: suspend (Exception) -> Unit,
    private val onData: (suspend (ByteArray) -> Unit)?,
    private val onControl: (suspend (ControlMessage) -> Unit)?,
    private val onJoin: (suspend (ByteArray) -> Api.Packet)? = null,
) {
    // Key exchange
    private var privateKey: PrivateKey? = null
    /**
     * Stays null until a key computation succeeds; NORMAL messages that arrive while it is null
     * are dropped without decryption.
     */
    private var sharedSecret: ByteArray? = null

    // Keep alive
    private var lastPingTime = 0L
    /**
     * Completed by the outbox hook after any successful checked send, which releases a ping loop
     * waiting on it.
     */
    private var pingReply: CompletableDeferred<Unit>? = null

    // Acknowledgement of the message currently being sent
    private var pendingJob: CompletableDeferred<Pair<Int, Int>>? = null
    /**
     * A value of -1 means no message is awaiting acknowledgement; acknowledge compares incoming
     * epochs against these two fields.
     */
    private var localEpoch = -1
    private var remoteEpoch = -1

    // Buffers
    private val inbox = MessageBuffer(scope) { msg -> handleMessage(msg) }
    /**
     * A successful send refreshes lastPingTime and releases a waiting ping. A failed PING is
     * reported through fatalError and still returns true, while any other failed send returns
     * false to the router.
     */
    private val outbox = MessageRouter(timeout = 3_000, scope = scope, send = {
        if (sendChecked(it)) {
            lastPingTime = System.currentTimeMillis()
            pingReply?.complete(Unit)
            true
        } else {
            if (it.mode == MessageMode.PING) {
                fatalError(Errors.create())
                true
            } else
                false
        }
    })

    init {
        // Only the client starts the handshake; the server waits for the client's DH message and
        // replies from respondToHandshake.
        if (!isServer) {
            sendPublicKey()
        }
    }

    private fun sendPublicKey() {
        KeyExchange.generate().apply {
            privateKey = private
            sendMessage(
                ConnectionMessage(
                    data = public.encoded,
                    mode = DH,
                    flag = DATA
                )
            )

        }
    }

    /**
     * Server path: sends a fresh public key, then derives the secret from the client's key. If
     * derivation throws, sharedSecret stays null and handleMessage reports a fatal error.
     */
    private fun respondToHandshake(destinationKey: ByteArray) {
        KeyExchange.generate().apply {
            privateKey = private
            sendMessage(
                ConnectionMessage(
                    data = public.encoded,
                    mode = DH,
                    flag = DATA
                )
            )

            // Compute shared secret
            try {
                sharedSecret = KeyExchange.computeSecret(privateKey!!, destinationKey)
            } catch (_: Exception) {

            }
        }
    }

    private fun computeSecret(destinationKey: ByteArray) {
        // Compute shared secret
        try {
            sharedSecret = KeyExchange.computeSecret(privateKey!!, destinationKey)
        } catch (_: Exception) {

        }
    }

    // Sends the message and waits until acknowledge() confirms its epochs
    private suspend fun sendChecked(message: ConnectionMessage): Boolean {
        // Each call overwrites the epochs and pendingJob, so only one checked send can await
        // acknowledgement at a time.
        val job = CompletableDeferred<Pair<Int, Int>>()
        localEpoch = message.localEpoch
        remoteEpoch = message.remoteEpoch
        pendingJob = job
        send(message)
        // The result is true only when the acknowledged pair equals this message's epochs;
        // cancellation, for example from close(), gives false. The finally block resets the fields
        // so later acknowledgements match nothing.
        try {
            val (first, second) = job.await()
            return first == localEpoch && second == remoteEpoch
        } catch (e: CancellationException) {
            return false
        } finally {
            localEpoch = -1
            remoteEpoch = -1
            pendingJob = null
        }
    }

    private suspend fun handleMessage(msg: ConnectionMessage) {
        // Any inbound message counts as liveness for the ping loop.
        lastPingTime = System.currentTimeMillis()
        if (msg.mode == DH) {
            // Respond to the key exchange handshake

            if (isServer) respondToHandshake(msg.data)
            else computeSecret(msg.data)
            if (sharedSecret == null) {
                fatalError(Exception("secret key must not be null at this point"))
                return
            }
            // The client's first NORMAL message is JOIN carrying its sessionId.
            if (!isServer)
                outbox.send(
                    ConnectionMessage(
                        data = sessionId!!,
                        mode = NORMAL,
                        flag = JOIN
                    )
                )
            // Encrypts each pending message's data in place. A missing secret gives false, and an
            // encryption error is reported as fatal.
            outbox.launchPending { msg ->
                try {
                    msg.data = Encrypt(sharedSecret ?: return@launchPending false, msg.data)
                    return@launchPending true
                } catch (e: Exception) {
                    e.printStackTrace()
                    fatalError(e)
                    return@launchPending false
                }
            }

        } else if (msg.mode == NORMAL) {
            msg.apply {
                try {
                    // This return leaves handleMessage, so the message is dropped when no secret
                    // exists yet.
                    data = Decrypt(sharedSecret ?: return, data)
                    if (flag == JOIN) {
                        if (isServer) {
                            // The server prefixes the onJoin payload with 1 when flag is true and
                            // 2 otherwise. For example, flag=true with payload [9,9] is sent as
                            // [1,9,9].
                            onJoin!!(data).apply {
                                outbox.send(
                                    ConnectionMessage(
                                        data = (if (flag) byteArrayOf(1) else byteArrayOf(2)) + payload,
                                        mode = NORMAL,
                                        flag = JOIN
                                    )
                                )
                            }
                        } else {
                            // The client dispatches on the prefix byte. A value of 1 passes the
                            // rest to onData and starts keep-alive, 2 wraps it in a
                            // ControlMessage, and any other byte is fatal. Empty data throws here
                            // and is reported by the catch below.
                            if (data[0].toInt() == 1) {
                                onData!!(data.copyOfRange(1, data.size))
                                startPingLoop()
                            } else if (data[0].toInt() == 2) onControl!!(
                                ControlMessage(
                                    data.copyOfRange(
                                        1,
                                        data.size
                                    )
                                )
                            )
                            else {
                                fatalError(
                                    Exception("wtf?? message.data[0] is not 1 or 2 !! message: $text")
                                )
                            }
                        }
                    } else {
                        // Non-JOIN messages reach receive with their data already decrypted.
                        receive(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    fatalError(e)
                    return
                }
            }
        } else if (msg.mode == PING) {

        }
    }

    /**
     * Waits 11 seconds, then checks once a second. When more than 10 seconds pass without traffic,
     * or none has been recorded, it sends a PING and suspends until the outbox hook completes
     * pingReply.
     */
    fun startPingLoop() {
        scope.launch {
            delay(10_000)
            delay(1_000)
            while (true) {
                if (lastPingTime == 0L || System.currentTimeMillis() - lastPingTime > 10_000) {
                    CompletableDeferred<Unit>().apply {
                        pingReply = this
                        sendMessage(
                            ConnectionMessage(
                                data = "PING".toByteArray(),
                                mode = PING,
                                flag = DATA
                            )
                        )
                        pingReply!!.await()
                    }
                }
                delay(1_000)
            }
        }
    }

    fun close() {
        inbox.shutdown()
        outbox.close()
        localEpoch = -1
        remoteEpoch = -1
        // Cancelling the pending job makes a waiting sendChecked return false.
        pendingJob?.cancel()
    }

    fun acknowledge(localEpoch: Int, remoteEpoch: Int) {
        // Acknowledgements whose epochs differ from the in-flight message are ignored.
        if (this.localEpoch == localEpoch && this.remoteEpoch == remoteEpoch) {
            pendingJob?.complete(localEpoch to remoteEpoch)
        }
    }

    fun deliver(message: ConnectionMessage) {
        // Queues the message; handleMessage processes it through the inbox.
        inbox.send(message)
    }

    fun sendMessage(message: ConnectionMessage) {
        outbox.send(message)
    }

}
