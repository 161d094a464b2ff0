package protocol

/** The connection to the other side was lost. */
class ConnectionClosedException(message: String = "connection closed") : Exception(message)
