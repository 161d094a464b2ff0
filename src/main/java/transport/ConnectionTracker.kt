package transport

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.connection.ConnectionType
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Gets the connection types a game uses ready: asks for their runtime permissions, then has the
 * user turn on each one's radio, and reports every type that is ready to onReady.
 */
class ConnectionTracker(
    private val controllers: Map<ConnectionType, BaseController>,
    private val onReady: (ConnectionType) -> Unit,
) {
    /** One connection type: the permissions it needs and its radio. */
    abstract class BaseController {
        abstract fun permissions(): List<String>
        abstract fun isEnabled(context: Context): Boolean
        abstract fun enableIntent(): Intent
    }

    private var pending: CancellableContinuation<Unit>? = null

    private fun missing(activity: Activity, types: Array<ConnectionType>) =
        types.flatMap { controllers.getValue(it).permissions() }.distinct()
            .filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }

    /** Asks for the permissions the types need that are not granted yet; throws when one is refused. */
    suspend fun connectAll(activity: Activity, types: Array<ConnectionType>) {
        val missing = missing(activity, types)
        if (missing.isEmpty()) return
        await { ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_PERMISSIONS) }
        if (missing(activity, types).isNotEmpty()) throw MissingPermissionException()
    }

    /** Has the user turn on each type's radio; throws when it stays off. */
    suspend fun connect(activity: Activity, types: Array<ConnectionType>) {
        for (type in types) {
            val controller = controllers.getValue(type)
            if (!controller.isEnabled(activity)) {
                await { activity.startActivityForResult(controller.enableIntent(), REQUEST_ENABLE) }
                if (!controller.isEnabled(activity)) throw Exception("$type is turned off")
            }
            onReady(type)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_ENABLE) resume()
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_PERMISSIONS) resume()
    }

    fun release() {
        pending?.cancel()
        pending = null
    }

    private suspend fun await(ask: () -> Unit) = suspendCancellableCoroutine { pending = it; ask() }

    private fun resume() {
        pending?.let { pending = null; it.resume(Unit) }
    }

    companion object {
        private const val REQUEST_PERMISSIONS = 7001
        private const val REQUEST_ENABLE = 7002
    }
}

/** Bluetooth LE: scan, advertise and connect (location before Android 12), and the Bluetooth radio. */
class OfflineController : ConnectionTracker.BaseController() {
    override fun permissions() = if (Build.VERSION.SDK_INT >= 31) listOf(
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT
    ) else listOf(Manifest.permission.ACCESS_FINE_LOCATION)

    override fun isEnabled(context: Context) =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled == true

    override fun enableIntent() = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
}

/** Wi-Fi Direct: nearby Wi-Fi devices (location before Android 13), and Wi-Fi. */
class DefaultPresenter : ConnectionTracker.BaseController() {
    override fun permissions() = listOf(
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.NEARBY_WIFI_DEVICES else Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun isEnabled(context: Context) =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled

    override fun enableIntent() =
        Intent(if (Build.VERSION.SDK_INT >= 29) Settings.Panel.ACTION_WIFI else Settings.ACTION_WIFI_SETTINGS)
}

class MissingPermissionException : Exception("required permissions were not granted")

/** No connection type could be made ready; summary() tells why, one line per type. */
class ConnectionInitException(private val errors: Set<Exception>) : Exception() {
    fun summary(): String = errors.joinToString("\n") { it.message ?: it.toString() }
}
