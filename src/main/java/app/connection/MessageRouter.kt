/*
 * Routes outgoing connection messages through a single ordered send queue. NORMAL messages wait in
 * a join channel or a normal channel until the launch methods drain them through the caller's
 * encrypt step, while other modes are queued at once. Queuing stamps a sequence number and
 * enqueues the flattened message parts into the pending channel. The relay coroutine started in
 * init sends those parts one at a time, retrying each until send returns true. Broadcasting starts
 * only after launchPending has accepted one join message.
 */
package app.connection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicInteger

/**
 * 1，支持按 flag 置顶发送单个消息后下发后续的全部消息（join）
 * 2，递归消息链路（request message，response message）
 */
internal class MessageRouter(
    timeout: Long,
    private val scope: CoroutineScope,
    send: suspend (ConnectionMessage) -> Boolean,
) {
    /**
     * trySend results are ignored, so a message offered while this channel holds 1000 is not
     * queued.
     */
    private val normalChannel = Channel<ConnectionMessage>(capacity = 1000)
    /**
     * Holds one JOIN message, and launchPending consumes only one.
     */
    private val joinChannel = Channel<ConnectionMessage>(capacity = 1)

    // 单线程消费者 按顺序发送消息（失败或超时会重试同一条消息）
    private val pendingChannel = Channel<ConnectionMessage>(capacity = 1000)

    private val sequence = AtomicInteger(0)
    private var singleJob: Job? = null
    private var broadcastJob: Job? = null
    private var relayJob: Job? = null

    init {
        relayJob = scope.launch {
            // Iterating ends the loop once the channel is closed and drained.
            val it = pendingChannel.iterator()
            if (it.hasNext()) {
                var next = it.next()
                while (true) {
                    val cur = next
                    // null: timed out, retry the same message right away
                    val result = withTimeoutOrNull(timeout) {
                        send(cur)
                    } ?: continue
                    if (result) {
                        if (it.hasNext()) {
                            next = it.next()
                        } else {
                            break
                        }
                    } else {
                        // A false result waits 300 ms, then resends the same message, so later
                        // messages keep their order.
                        delay(300L)
                    }
                }
            }
        }
    }

    fun send(message: ConnectionMessage) {
        if (message.mode != MessageMode.NORMAL) {
            cancelSubtree(message = message)
        } else {
            when (message.flag) {
                MessageFlag.JOIN -> joinChannel.trySend(message)
                else -> normalChannel.trySend(message)
            }
        }
    }

    fun close() {
        relayJob?.cancel()
        singleJob?.cancel()
        broadcastJob?.cancel()
        joinChannel.close()
        normalChannel.close()
        pendingChannel.close()
    }

    fun launchBroadcast(encrypt: suspend (ConnectionMessage) -> Boolean) {
        // Repeated calls are no-ops once the loop is running, and launchPending relies on this.
        if (broadcastJob != null) return
        broadcastJob = scope.launch {
            for (message in normalChannel) {
                if (encrypt(message)) {
                    cancelSubtree(message = message)
                }
            }
        }
    }

    fun launchPending(encrypt: suspend (ConnectionMessage) -> Boolean) {
        if (singleJob != null) return
        singleJob = scope.launch {
            val message = joinChannel.receive()
            if (encrypt(message)) {
                cancelSubtree(message = message)
                // Normal messages start flowing only if encrypt accepted the join message.
                launchBroadcast(encrypt = encrypt)
            }
        }
    }

    private fun cancelSubtree(message: ConnectionMessage) {
        // Each queued message takes the next shared number; the first gets 1, the second 2.
        message.sequence = sequence.incrementAndGet()
        message.flatten().forEach { pendingChannel.trySend(element = it) }
    }

    internal companion object
}
