/*
 * Read-only accessors shared by Notification and its Builder, which forwards calls to its message.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NotificationOrBuilder
extends MessageLiteOrBuilder {
    @Override
    public MessageLite getDefaultInstanceForType();

    public Notification.NotificationTypeCase getNotificationTypeCase();

    /**
     * Returns the default instance, not null, when the status update is unset.
     */
    public StatusUpdateNotification getStatusUpdate();

    public boolean hasStatusUpdate();

    @Override
    public boolean isInitialized();
}
