package app.connection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

// Drops outdated messages, reassembles chunked ones and hands complete messages to the handler.
class MessageBuffer(scope: CoroutineScope, messageHandler: suspend (ConnectionMessage) -> Unit) {

    /**
     * trySend drops a message silently once 1000 are queued or after shutdown.
     */
    private val channel = Channel<ConnectionMessage>(1000)

    /**
     * Starting at -1 lets the first message, even with sequence 0, open a new sequence.
     */
    private var lastSeenSequence: Int = -1
    private var lastMessage: ConnectionMessage? = null
    private var job: Job? = null

    init {
        scope.ensureActive()
        job = scope.launch {
            for (message in channel) {
                // Example: chunks 1, 2 and 3 of one sequence are held in turn, and chunk 3 carries
                // c1+c2+c3 and is delivered once. A repeated single-chunk message with the current
                // sequence falls to else and is dropped.
                when {
                    // Case 1: stale — drop
                    message.sequence < lastSeenSequence -> continue

                    // Case 2: new sequence — start tracking it
                    message.sequence > lastSeenSequence -> {
                        lastSeenSequence = message.sequence
                    }

                    // Case 3: same sequence, multi-chunk, and data starts where left off — reassemble
                    message.sequence == lastSeenSequence &&
                        message.totalChunks > 1 &&
                        lastMessage != null &&
                        message.chunkIndex == lastMessage!!.chunkIndex + 1 -> {

                        // Append this chunk's data to the data received so far
                        message.data = lastMessage!!.data + message.data

                        // Last chunk arrived: mark the message as a single complete chunk
                        if (message.chunkIndex == message.totalChunks) {
                            // Reset to 1 of 1 so the check below delivers the assembled message.
                            message.chunkIndex = 1
                            message.totalChunks = 1
                        }
                    }

                    // Same sequence but not the next chunk — drop
                    else -> continue
                }

                // Store as lastMessage for next iteration
                lastMessage = message

                // Only deliver complete messages (single-chunk OR fully assembled)
                if (message.totalChunks <= 1) {
                    messageHandler(message)
                }
            }
        }
    }

    fun send(message: ConnectionMessage) {
        channel.trySend(message)
    }

    fun shutdown() {
        // A message already taken from the channel now counts as stale and is dropped.
        lastSeenSequence = Int.MAX_VALUE
        job?.cancel()
        channel.cancel()
    }

    companion object
}
