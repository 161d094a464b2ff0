package app.connection

/** A game message is data, or the join request and its answer. */
enum class MessageFlag {
    DATA,
    JOIN,
}
