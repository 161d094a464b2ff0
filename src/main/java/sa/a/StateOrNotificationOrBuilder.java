/*
 * Accessors shared by the message and its builder, so either can be read the same way; each getter
 * returns a default instance when its case isn't set.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StateOrNotificationOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    boolean hasState();

    State getState();

    boolean hasNotification();

    StateOrNotification.StateOrNotificationCase getStateOrNotificationCase();

    Notification getNotification();

    boolean isInitialized();
}
