/*
 * Shared read-only view of FirstFourState and its Builder, exposing the int turn field.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FirstFourStateOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    int getTurn();

    boolean isInitialized();
}
