package app.connection

import kotlinx.coroutines.CompletableDeferred

/** What a scan for hosted games reports, for each connection type. */
sealed class ClientMessage {
    abstract val connectionType: ConnectionType

    /** A game found: its code (name), the host's address and device name, and a signal level 0..4. */
    data class DataMessage(
        override val connectionType: ConnectionType,
        val rssiLevel: Int,
        val name: String?,
        val address: String,
        val deviceName: String?,
    ) : ClientMessage() {
        val id: String? get() = name
    }

    /** The scan failed; whoever sees it completes retryDecision with whether to scan again. */
    class Error(override val connectionType: ConnectionType, val exception: Exception) : ClientMessage() {
        var retryDecision: CompletableDeferred<Boolean>? = null
    }

    class Started(override val connectionType: ConnectionType) : ClientMessage()

    class ScanStopped(override val connectionType: ConnectionType) : ClientMessage()
}
