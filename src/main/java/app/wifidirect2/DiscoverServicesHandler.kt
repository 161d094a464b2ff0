package app.wifidirect2

// Nothing to undo on cancellation.
internal object DiscoverServicesHandler : (Throwable?) -> Unit {
    /**
     * No framework call here, so service discovery keeps running.
     */
    override fun invoke(e: Throwable?) {}
}
