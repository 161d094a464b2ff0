/*
 * Read-only interface implemented by both StartGameAction and its Builder; it adds no field
 * accessors beyond the protobuf lite basics.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StartGameActionOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
