/*
 * Adapts WifiP2pManager's callback-based calls to coroutines. Each suspend function starts one
 * manager call inside suspendCancellableCoroutine, passes the continuation to a listener for the
 * manager's reply, and registers what to run if the caller is cancelled before that reply. Action
 * calls use P2pActionListener, while the three request calls build their own listener over a weak
 * reference to the continuation and turn a null answer into an exception. The observe functions
 * return cold flows: each collection registers one broadcast receiver that feeds its producer
 * scope and unregisters it when the collector stops.
 */
package app.wifidirect2

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.WifiP2pManager.Channel
import android.net.wifi.p2p.WifiP2pManager.ConnectionInfoListener
import android.net.wifi.p2p.WifiP2pManager.GroupInfoListener
import android.net.wifi.p2p.WifiP2pManager.PeerListListener
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceInfo
import android.net.wifi.p2p.nsd.WifiP2pServiceRequest
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference

/** wrapper for the WifiP2pManager class */
object WifiP2pCalls {

    /**
     * Suspends until the continuation given to P2pActionListener is resumed; a service added by a
     * call that completes normally stays registered, since the handler below runs only on
     * cancellation.
     */
    suspend fun addLocalService(
        manager: WifiP2pManager,
        channel: Channel,
        info: WifiP2pDnsSdServiceInfo,
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        manager.addLocalService(channel, info, P2pActionListener(continuation))
        // If the caller is cancelled while waiting, the same service info is removed again, using
        // a listener built without a continuation.
        continuation.invokeOnCancellation { manager.removeLocalService(channel, info, P2pActionListener()) }
    }

    suspend fun addServiceRequest(
        manager: WifiP2pManager,
        channel: Channel,
        request: WifiP2pServiceRequest,
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        manager.addServiceRequest(channel, request, P2pActionListener(continuation))
        // Same pattern as addLocalService: cancellation while waiting withdraws the request that
        // was just added.
        continuation.invokeOnCancellation { manager.removeServiceRequest(channel, request, P2pActionListener()) }
    }

    suspend fun cancelConnect(manager: WifiP2pManager, channel: Channel) = suspendCancellableCoroutine<Unit> { continuation ->
        manager.cancelConnect(channel, P2pActionListener(continuation))
        // cancelConnect has nothing to undo, so the shared handler object does nothing.
        continuation.invokeOnCancellation(CancelConnectHandler)
    }

    suspend fun connect(manager: WifiP2pManager, channel: Channel, config: WifiP2pConfig) = suspendCancellableCoroutine<Unit> { continuation ->
        manager.connect(channel, config, P2pActionListener(continuation))
        // Cancelling while the connect is pending issues cancelConnect on the same channel.
        continuation.invokeOnCancellation { manager.cancelConnect(channel, P2pActionListener()) }
    }

    suspend fun createGroup(manager: WifiP2pManager, channel: Channel) = suspendCancellableCoroutine<Unit> { continuation ->
        manager.createGroup(channel, P2pActionListener(continuation))
        continuation.invokeOnCancellation(CreateGroupHandler)
    }

    suspend fun discoverPeers(manager: WifiP2pManager, channel: Channel) = suspendCancellableCoroutine<Unit> { continuation ->
        manager.discoverPeers(channel, P2pActionListener(continuation))
        // Cancellation while discovery is being started calls stopPeerDiscovery.
        continuation.invokeOnCancellation { manager.stopPeerDiscovery(channel, P2pActionListener()) }
    }

    suspend fun discoverServices(manager: WifiP2pManager, channel: Channel) = suspendCancellableCoroutine<Unit> { continuation ->
        manager.discoverServices(channel, P2pActionListener(continuation))
        continuation.invokeOnCancellation(DiscoverServicesHandler)
    }

    /**
     * Nothing is registered until the flow is collected; each collector gets its own receiver,
     * which awaitClose unregisters when that collection ends.
     */
    fun observeConnectionState(context: Context): Flow<P2pConnectionState> = callbackFlow {
        val receiver = ConnectionStateReceiver(this)
        context.registerReceiver(receiver, IntentFilter("android.net.wifi.p2p.CONNECTION_STATE_CHANGE"))
        awaitClose { context.unregisterReceiver(receiver) }
    }

    fun observeWifiState(context: Context): Flow<Boolean> = callbackFlow {
        // Starts at -1, the value the receiver treats as an absent extra, so the first real state
        // broadcast is always emitted; the ref lives for one collection only.
        val state = Ref.IntRef().apply { element = -1 }
        val receiver = WifiStateReceiver(state, this)
        context.registerReceiver(receiver, IntentFilter("android.net.wifi.p2p.STATE_CHANGED"))
        awaitClose { context.unregisterReceiver(receiver) }
    }

    fun observePeers(context: Context): Flow<WifiP2pDeviceList> = callbackFlow {
        val receiver = PeersReceiver(this)
        context.registerReceiver(receiver, IntentFilter("android.net.wifi.p2p.PEERS_CHANGED"))
        awaitClose { context.unregisterReceiver(receiver) }
    }

    fun observeThisDevice(context: Context): Flow<WifiP2pDevice> = callbackFlow {
        val receiver = ThisDeviceReceiver(this)
        context.registerReceiver(receiver, IntentFilter("android.net.wifi.p2p.THIS_DEVICE_CHANGED"))
        awaitClose { context.unregisterReceiver(receiver) }
    }

    suspend fun removeGroup(manager: WifiP2pManager, channel: Channel) = suspendCancellableCoroutine<Unit> { continuation ->
        manager.removeGroup(channel, P2pActionListener(continuation))
        // Cancellation undoes nothing, as with the other handler objects; the removeGroup request
        // already sent is not withdrawn.
        continuation.invokeOnCancellation(RemoveGroupHandler)
    }

    suspend fun removeServiceRequest(
        manager: WifiP2pManager,
        channel: Channel,
        request: WifiP2pServiceRequest,
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        manager.removeServiceRequest(channel, request, P2pActionListener(continuation))
        continuation.invokeOnCancellation(RemoveServiceRequestHandler)
    }

    /**
     * The listener holds the continuation only weakly; if it has been collected, get() returns
     * null and the answer is dropped.
     */
    suspend fun requestConnectionInfo(manager: WifiP2pManager, channel: Channel) = suspendCancellableCoroutine<WifiP2pInfo> { continuation ->
        val continuationRef = WeakReference<CancellableContinuation<WifiP2pInfo>>(continuation)
        manager.requestConnectionInfo(channel, ConnectionInfoListener { info ->
            if (info != null) {
                // A cancellable continuation ignores a resume that arrives after cancellation, so
                // a late answer has no effect.
                continuationRef.get()?.resume(info)
            } else {
                // A null info fails the call with a plain Exception instead of returning null.
                continuationRef.get()?.resumeWithException(Exception("info is null"))
            }
        })
        continuation.invokeOnCancellation(RequestConnectionInfoHandler)
    }

    /**
     * Same shape as requestConnectionInfo, for the current group; a null group ends in an
     * exception.
     */
    suspend fun requestGroupInfo(manager: WifiP2pManager, channel: Channel) = suspendCancellableCoroutine<WifiP2pGroup> { continuation ->
        val continuationRef = WeakReference<CancellableContinuation<WifiP2pGroup>>(continuation)
        manager.requestGroupInfo(channel, GroupInfoListener { group ->
            if (group != null) {
                continuationRef.get()?.resume(group)
            } else {
                continuationRef.get()?.resumeWithException(Exception("group is null"))
            }
        })
        continuation.invokeOnCancellation(RequestGroupInfoHandler)
    }

    /**
     * Same shape again for the current peer list: callers get either a non-null list or an
     * exception.
     */
    suspend fun requestPeers(manager: WifiP2pManager, channel: Channel) = suspendCancellableCoroutine<WifiP2pDeviceList> { continuation ->
        val continuationRef = WeakReference<CancellableContinuation<WifiP2pDeviceList>>(continuation)
        manager.requestPeers(channel, PeerListListener { peers ->
            if (peers != null) {
                continuationRef.get()?.resume(peers)
            } else {
                continuationRef.get()?.resumeWithException(Exception("peers is null"))
            }
        })
        continuation.invokeOnCancellation(RequestPeersHandler)
    }

    suspend fun stopPeerDiscovery(manager: WifiP2pManager, channel: Channel) = suspendCancellableCoroutine<Unit> { continuation ->
        manager.stopPeerDiscovery(channel, P2pActionListener(continuation))
        // Cancellation undoes nothing here.
        continuation.invokeOnCancellation(StopPeerDiscoveryHandler)
    }
}
