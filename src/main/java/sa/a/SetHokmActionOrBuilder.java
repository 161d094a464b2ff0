/*
 * Read-only view of the single integer hokm field, implemented by both the SetHokmAction message
 * and its builder.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SetHokmActionOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return The hokm.
     */
    int getHokm();

    boolean isInitialized();
}
