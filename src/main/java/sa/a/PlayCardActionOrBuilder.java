/*
 * Read access to the single int card field, shared by PlayCardAction and its Builder.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PlayCardActionOrBuilder
extends MessageLiteOrBuilder {
    /**
     * Zero when never set or after clearCard.
     */
    public int getCard();

    @Override
    public MessageLite getDefaultInstanceForType();

    @Override
    public boolean isInitialized();
}
