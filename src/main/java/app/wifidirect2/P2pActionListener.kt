package app.wifidirect2

import android.net.wifi.p2p.WifiP2pManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes the waiting call when a Wi-Fi Direct action succeeds, or fails it with the reason. */
class P2pActionListener(private val cont: CancellableContinuation<Unit>? = null) : WifiP2pManager.ActionListener {
    override fun onSuccess() {
        if (cont?.isActive == true) cont.resume(Unit)
    }

    override fun onFailure(reason: Int) {
        if (cont?.isActive == true) cont.resumeWithException(Exception("wifi direct action failed: $reason"))
    }
}
