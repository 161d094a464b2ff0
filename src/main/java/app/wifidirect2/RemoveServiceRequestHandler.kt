package app.wifidirect2

// Nothing to undo on cancellation.
internal object RemoveServiceRequestHandler : (Throwable?) -> Unit {
    /**
     * No framework call here, so the request removal proceeds unchanged.
     */
    override fun invoke(e: Throwable?) {}
}
