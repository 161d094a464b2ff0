package app.connection

import java.nio.ByteBuffer

/**
 * One message between host and client. A message is sent as one or more chunks of the same
 * sequence number; the receiver acknowledges each chunk by its sequence and chunk index (the
 * epochs), and joins the chunks again.
 */
class ConnectionMessage(
    var data: ByteArray,
    val mode: MessageMode = MessageMode.NORMAL,
    val flag: MessageFlag = MessageFlag.DATA,
    var sequence: Int = 0,
    var chunkIndex: Int = 1,
    var totalChunks: Int = 1,
) {
    val localEpoch: Int get() = sequence
    val remoteEpoch: Int get() = chunkIndex
    val id: Int get() = sequence
    val trickId: Int get() = chunkIndex
    val text: String get() = String(data)

    /** The chunks this message is sent as, numbered from 1. */
    fun flatten(): List<ConnectionMessage> {
        val count = maxOf(1, (data.size + CHUNK_SIZE - 1) / CHUNK_SIZE)
        return (0 until count).map {
            ConnectionMessage(data.copyOfRange(it * CHUNK_SIZE, minOf(data.size, (it + 1) * CHUNK_SIZE)), mode, flag, sequence, it + 1, count)
        }
    }

    /** The frame's bytes; with the length first where a stream carries the frames. */
    fun toBytes(withLength: Boolean): ByteArray {
        val frame = ByteBuffer.allocate(HEADER_SIZE + data.size)
            .put(mode.ordinal.toByte()).put(flag.ordinal.toByte())
            .putInt(sequence).putShort(chunkIndex.toShort()).putShort(totalChunks.toShort())
            .put(data).array()
        return if (withLength) ByteBuffer.allocate(4 + frame.size).putInt(frame.size).put(frame).array() else frame
    }

    companion object {
        /** Data bytes a chunk holds, so that a frame fits one Bluetooth LE write. */
        const val CHUNK_SIZE = 160
        private const val HEADER_SIZE = 10

        fun fromBytes(bytes: ByteArray, withLength: Boolean): ConnectionMessage {
            val frame = ByteBuffer.wrap(bytes)
            if (withLength) frame.getInt()
            val mode = MessageMode.entries[frame.get().toInt()]
            val flag = MessageFlag.entries[frame.get().toInt()]
            val sequence = frame.getInt()
            val chunkIndex = frame.getShort().toInt()
            val totalChunks = frame.getShort().toInt()
            val data = ByteArray(frame.remaining()).also { frame.get(it) }
            return ConnectionMessage(data, mode, flag, sequence, chunkIndex, totalChunks)
        }
    }
}
