package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by SuperPlayer and its Builder. String getters never return null. An unset player reads
 * as Player's default instance, so use hasPlayer to tell unset from empty.
 */
public interface SuperPlayerOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string clientId = 1;</code>
     *
     * @return The clientId.
     */
    java.lang.String getClientId();

    /**
     * <code>string clientId = 1;</code>
     *
     * @return The bytes for clientId.
     */
    ByteString
    getClientIdBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>string hashId = 2;</code>
     *
     * @return The hashId.
     */
    java.lang.String getHashId();

    /**
     * <code>string hashId = 2;</code>
     *
     * @return The bytes for hashId.
     */
    ByteString
    getHashIdBytes();

    /**
     * <code>.Player player = 3;</code>
     *
     * @return Whether the player field is set.
     */
    boolean hasPlayer();

    /**
     * <code>.Player player = 3;</code>
     *
     * @return The player.
     */
    Player getPlayer();

    boolean isInitialized();
}
