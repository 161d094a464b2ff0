package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by StringBundle and its Builder; getData is never null, and unset reads as an empty
 * string.
 */
public interface StringBundleOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string data = 1;</code>
     *
     * @return The data.
     */
    java.lang.String getData();

    /**
     * <code>string data = 1;</code>
     *
     * @return The bytes for data.
     */
    ByteString getDataBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
