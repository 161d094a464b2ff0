package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by the message and its Builder; getClientId gives an empty string, never null, when
 * unset.
 */
public interface ClientDisconnectedBundleOrBuilder extends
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

    boolean isInitialized();
}
