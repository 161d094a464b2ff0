package app.wifidirect2

// Nothing to undo on cancellation.
internal object StopPeerDiscoveryHandler : (Throwable?) -> Unit {
    /**
     * No framework call here, so discovery still stops.
     */
    override fun invoke(e: Throwable?) {}
}
