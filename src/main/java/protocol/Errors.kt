package protocol

object Errors {
    /** The other side stopped answering the keep-alive. */
    fun create(): Exception = ConnectionClosedException("no answer to ping")
}
