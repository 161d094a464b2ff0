package ble.notify;

import gi.LogicInterface;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import sa.a.SendStateOrNotificationBundle;
import sa.a.StateOrNotification;

/**
 * Parses incoming state/notification bundles and hands them to the weakly
 * referenced receiver, if it is still alive.
 */
public final class NotificationForwarder implements LogicInterface {
    private final WeakReference listenerRef;

    /**
     * The receiver is held weakly so that this forwarder does not keep it alive.
     */
    public NotificationForwarder(WeakReference ref) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        this.listenerRef = ref;
    }

    @Override
    public void send(byte[] bArr) {
        SendStateOrNotificationBundle bundle;
        try {
            bundle = SendStateOrNotificationBundle.parseFrom(bArr);
        } catch (Exception e) {
            // Payloads that cannot be parsed are ignored.
            return;
        }
        // If the receiver has been collected, the parsed bundle is dropped silently. The referent
        // must be the session's (client id, state) function or the cast throws.
        Function2<String, StateOrNotification, ?> receiver = (Function2<String, StateOrNotification, ?>) this.listenerRef.get();
        if (receiver != null) {
            String clientId = bundle.getClientId();
            // A null client id throws here instead of reaching the receiver.
            Intrinsics.checkNotNullExpressionValue(clientId, "getClientId(...)");
            StateOrNotification stateOrNotification = bundle.getStateOrNotification();
            Intrinsics.checkNotNullExpressionValue(stateOrNotification, "getStateOrNotification(...)");
            receiver.invoke(clientId, stateOrNotification);
        }
    }
}
