/*
 * Read-only accessors shared by SendStateOrNotificationBundle and its Builder for a nested
 * StateOrNotification and a client id string.
 */
package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * getStateOrNotification falls back to the default instance when unset, so only
 * hasStateOrNotification tells unset from set-but-empty.
 */
public interface SendStateOrNotificationBundleOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>.StateOrNotification state_or_notification = 1;</code>
     */
    StateOrNotification getStateOrNotification();
    /**
     * <code>.StateOrNotification state_or_notification = 1;</code>
     */
    boolean hasStateOrNotification();

    /**
     * <code>string client_id = 2;</code>
     */
    String getClientId();
    /**
     * <code>string client_id = 2;</code>
     */
    ByteString
    getClientIdBytes();

    boolean isInitialized();
}
