package app.wifidirect2

// Nothing to undo on cancellation.
internal object RequestConnectionInfoHandler : (Throwable?) -> Unit {
    /**
     * No framework call here; a late result is simply dropped.
     */
    override fun invoke(e: Throwable?) {}
}
