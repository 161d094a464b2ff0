package app.connection

/** What a frame carries: a message of the game, a key of the key exchange, or a keep-alive. */
enum class MessageMode {
    NORMAL,
    DH,
    PING,
}
