/*
 * Runs one socket as a framed, acknowledged message channel. The constructor starts a reader
 * thread that reports opening, then reads frames until the stream fails, and closes the session on
 * any exit. Each frame is a kind byte, a 4-byte length and that many bytes. Message frames are
 * parsed, answered with an ack and passed on; ack frames go to onTransferProgress. Sends and the
 * reader's acks share one synchronized writer, and close() tears down once, whichever side fails
 * first.
 */
package app.wifidirect

import app.connection.ConnectionMessage
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.Socket
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 * One TCP connection between host and client: frames go both ways with their length first, and
 * every message frame received is acknowledged by an ack frame naming its sequence and chunk.
 */
class ClientSession(private val clientSocket: Socket, private val callback: ClientCallback) {

    interface ClientCallback {
        /** The other side acknowledged the chunk (progress, total) = (sequence, chunk index). */
        fun onTransferProgress(progress: Int, total: Int)
        /**
         * Called once, from whichever thread first closes the session.
         */
        fun onClosed()
        /**
         * Called on the reader thread before its first read.
         */
        fun onOpened()
        /**
         * Called on the reader thread, after the ack for this message has been written.
         */
        fun onMessage(message: ConnectionMessage)
    }

    private val output = DataOutputStream(BufferedOutputStream(clientSocket.getOutputStream()))
    /**
     * Lets only the first close() call close the socket and fire onClosed, even when the reader
     * and a writer fail together.
     */
    private val closed = AtomicBoolean(false)

    init {
        thread(name = "ClientSession ${clientSocket.remoteSocketAddress}") {
            callback.onOpened()
            try {
                val input = DataInputStream(BufferedInputStream(clientSocket.getInputStream()))
                while (true) {
                    val kind = input.readByte()
                    // readFully blocks until the whole frame has arrived, or throws EOFException
                    // at end of stream, which ends the loop.
                    val frame = ByteArray(input.readInt()).also { input.readFully(it) }
                    // Any kind byte other than ACK is handled as a message.
                    if (kind == ACK) {
                        val ack = ByteBuffer.wrap(frame)
                        callback.onTransferProgress(ack.getInt(), ack.getInt())
                    } else {
                        val message = ConnectionMessage.fromBytes(frame, false)
                        // The ack carries localEpoch then remoteEpoch, which the other side reads
                        // as (progress, total). It goes out before onMessage, so slow handling
                        // doesn't delay it.
                        write(ACK, ByteBuffer.allocate(8).putInt(message.localEpoch).putInt(message.remoteEpoch).array())
                        callback.onMessage(message)
                    }
                }
            } catch (e: IOException) {
                // the socket closed
            } finally {
                // Runs however the loop ends, so the socket is closed once the reader stops.
                close()
            }
        }
    }

    fun send(message: ConnectionMessage) = write(MESSAGE, message.toBytes(false))

    /**
     * Synchronized so that acks from the reader thread and sends from callers each write a whole
     * frame at a time.
     */
    @Synchronized
    private fun write(kind: Byte, frame: ByteArray) {
        try {
            output.writeByte(kind.toInt())
            output.writeInt(frame.size)
            output.write(frame)
            output.flush()
        } catch (e: IOException) {
            // Closing the socket also makes the reader's blocked read throw, which ends its
            // thread.
            close()
        }
    }

    fun close() {
        if (closed.compareAndSet(false, true)) {
            try {
                clientSocket.close()
            } catch (_: IOException) {
            }
            callback.onClosed()
        }
    }

    private companion object {
        const val MESSAGE: Byte = 0
        const val ACK: Byte = 1
    }
}
