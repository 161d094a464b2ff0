package app.wifidirect2

// Nothing to undo on cancellation.
internal object CreateGroupHandler : (Throwable?) -> Unit {
    /**
     * No framework call here, so group creation proceeds unchanged.
     */
    override fun invoke(e: Throwable?) {}
}
