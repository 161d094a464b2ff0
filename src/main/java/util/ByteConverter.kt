/*
 * Turns an Int into four big-endian bytes, and reads an Int back from a byte array's first four.
 */
package util

import java.nio.ByteBuffer

/** Ints as 4 bytes, big-endian. */
object ByteConverter {
    fun intToBytes(value: Int): ByteArray = ByteBuffer.allocate(4).putInt(value).array()

    fun bytesToInt(bytes: ByteArray): Int = ByteBuffer.wrap(bytes).getInt()
}
