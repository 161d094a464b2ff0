package app.wifidirect2

// Nothing to undo on cancellation.
internal object RemoveGroupHandler : (Throwable?) -> Unit {
    /**
     * No framework call here, so group removal proceeds unchanged.
     */
    override fun invoke(e: Throwable?) {}
}
