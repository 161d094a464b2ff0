package protocol

/** The host refused to let this player join; the message says why ("server is full", ...). */
class ControlMessage(val data: ByteArray) : Exception(String(data))
