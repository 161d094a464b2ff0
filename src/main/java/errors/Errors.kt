package errors

/** A transport failed; the message says how. */
class TransportException(message: String) : Exception(message)

/** Advertising could not start, with the AdvertiseCallback error code. */
class AdvertiseException(val errorCode: Int) : Exception("advertising failed: $errorCode")

/** The device can't host a game over Bluetooth LE. */
val BLE_UNSUPPORTED = TransportException("bluetooth le advertising is not supported")
