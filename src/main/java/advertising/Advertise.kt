/*
 * Starts Bluetooth LE advertising and suspends until the advertiser reports the outcome. On
 * success the coroutine resumes with the callback object itself, which the caller later passes to
 * stopAdvertising to end the advertisement. On failure it throws AdvertiseException carrying the
 * platform's error code. If the waiting coroutine is cancelled first, advertising is stopped with
 * that same callback.
 */
package advertising

import android.annotation.SuppressLint
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import errors.AdvertiseException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Starts advertising and waits until it has started; the callback it returns stops it. */
@SuppressLint("MissingPermission")
suspend fun advertise(advertiser: BluetoothLeAdvertiser, settings: AdvertiseSettings, data: AdvertiseData): AdvertiseCallback =
    suspendCancellableCoroutine { cont ->
        val callback = object : AdvertiseCallback() {
            override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
                // The isActive check drops a report that arrives after cancellation, so the
                // continuation is never resumed twice.
                if (cont.isActive) cont.resume(this)
            }

            override fun onStartFailure(errorCode: Int) {
                if (cont.isActive) cont.resumeWithException(AdvertiseException(errorCode))
            }
        }
        advertiser.startAdvertising(settings, data, callback)
        // Without this, cancelling during the wait would leave the advertisement running with no
        // handle for the caller to stop it.
        cont.invokeOnCancellation { advertiser.stopAdvertising(callback) }
    }
