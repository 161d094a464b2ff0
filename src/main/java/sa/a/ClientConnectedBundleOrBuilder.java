package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by the message and its Builder; getFirstMessage never returns null, so use
 * hasFirstMessage to tell unset from empty.
 */
public interface ClientConnectedBundleOrBuilder extends
    MessageLiteOrBuilder {

    /**
     * <pre>
     *Message containing the ID of the client.
     * </pre>
     *
     * <code>string client_id = 1;</code>
     */
    String getClientId();
    /**
     * <pre>
     *Message containing the ID of the client.
     * </pre>
     *
     * <code>string client_id = 1;</code>
     */
    ByteString getClientIdBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>FirstMessage first_message = 2;</code>
     */
    boolean hasFirstMessage();
    /**
     * <code>FirstMessage first_message = 2;</code>
     */
    FirstMessage getFirstMessage();

    /**
     * The message always reports itself initialized.
     */
    boolean isInitialized();
}
