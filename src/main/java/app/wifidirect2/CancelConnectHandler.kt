package app.wifidirect2

// Nothing to undo on cancellation.
internal object CancelConnectHandler : (Throwable?) -> Unit {
    /**
     * No framework call here, so the cancel request proceeds unchanged.
     */
    override fun invoke(e: Throwable?) {}
}
