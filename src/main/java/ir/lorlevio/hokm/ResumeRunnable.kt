package ir.lorlevio.hokm

import kotlinx.coroutines.CancellableContinuation

class ResumeRunnable internal constructor(private val cont: CancellableContinuation<Unit>) : Runnable {
    override fun run() {
        // A resume after cancellation is ignored; a second resume throws.
        cont.resumeWith(Result.success(Unit))
    }
}
