/*
 * Read-only accessors shared by EditPositionsAction and its Builder for the int fields index and
 * position.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface EditPositionsActionOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    int getIndex();

    int getPosition();

    boolean isInitialized();
}
