package requests

import kotlinx.coroutines.Job

/** Stand-in for the backend SDK's handle on a request in flight: cancel stops it and its callbacks. */
class PendingRequest(private val job: Job) {
    fun cancel() = job.cancel()
}
