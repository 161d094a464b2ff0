package backend.services.rc

import android.content.Context
import app.backend.BackendClient
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Consumer
import kotlinx.coroutines.CancellationException
import requests.PendingRequest

/**
 * Stand-in for the backend SDK's remote config, whose server can't be had here. It keeps the values
 * it holds (none unless one was set) and gives the caller's default for a key never set. A fetch
 * runs on the SDK's own backend thread (BackendClient), finds nothing new and calls back.
 */
object RemoteConfigService {
    private const val FETCH_TIMEOUT_MS = 20_000L
    private val values = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun init(context: Context) {
    }

    @JvmStatic
    fun setValue(key: String, value: Any) {
        values[key] = value
    }

    @JvmStatic
    fun fetch(context: Context, onSuccess: Runnable, onFailure: Consumer<Throwable>): PendingRequest {
        val job = BackendClient.launchBlock(FETCH_TIMEOUT_MS) {}
        job.invokeOnCompletion { e ->
            when (e) {
                null -> onSuccess.run()
                !is CancellationException -> onFailure.accept(e)
            }
        }
        return PendingRequest(job)
    }

    @JvmStatic
    fun getString(context: Context, key: String, default: String): String = values[key] as? String ?: default

    @JvmStatic
    fun getBoolean(context: Context, key: String, default: Boolean): Boolean = values[key] as? Boolean ?: default

    @JvmStatic
    fun getLong(context: Context, key: String, default: Long): Long = (values[key] as? Number)?.toLong() ?: default
}
