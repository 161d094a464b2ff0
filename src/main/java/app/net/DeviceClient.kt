package app.net

import app.connection.ClientMessage
import app.connection.ConnectionMessage
import app.connection.ConnectionType

/**
 * The client side of one transport: it scans for hosted games, connects to one and carries the
 * connection's frames.
 */
abstract class DeviceClient {
    /** Opens the transport; a client transport has nothing to open before it scans. */
    open fun connect() {}

    abstract fun connect(scanItem: ClientMessage.DataMessage, callback: ErrorListener)

    abstract fun cancelConnect()

    abstract fun disconnect()

    /** Frees the transport for good. */
    open fun release() {}

    abstract fun send(message: ConnectionMessage)

    abstract fun setEventListener(callback: GameEventListener)

    abstract fun startScan(callback: RoomListener)

    abstract suspend fun stopScan()

    abstract fun connectionType(): ConnectionType
}
