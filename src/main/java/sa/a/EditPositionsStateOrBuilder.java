/*
 * Shared read-only view of EditPositionsState and its Builder; the message has no fields.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface EditPositionsStateOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
