/*
 * Runs backend work on one dedicated named thread. launchBlock starts a coroutine in this scope
 * that calls runBlock, which switches to that thread, holds the mutex for the block's whole run
 * and caps the run with a timeout.
 */
package app.backend

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

object BackendClient : CoroutineScope {
    private val dispatcher =
        Executors.newSingleThreadExecutor { Thread(it, "BackendServicesAndroidClient-Thread") }.asCoroutineDispatcher()

    private val mutex = Mutex()

    override val coroutineContext = dispatcher

    fun launchBlock(timeoutMillis: Long, block: suspend CoroutineScope.() -> Unit): Job = launch {
        runBlock(timeoutMillis, block)
    }

    // Runs one block at a time on the backend thread, bounded by the timeout.
    suspend fun <T> runBlock(timeoutMillis: Long, block: suspend CoroutineScope.() -> T): T =
        withContext(coroutineContext) {
            // A single thread alone does not serialize blocks, because a suspended block would let
            // the next one start. Time spent waiting here does not count toward the timeout.
            mutex.lock()
            try {
                withTimeout(timeoutMillis) {
                    block.invoke(this)
                }
            } finally {
                mutex.unlock()
            }
        }
}
