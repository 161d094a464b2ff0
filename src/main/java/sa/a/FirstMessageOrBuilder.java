package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by FirstMessage and its Builder, whose getters read the builder's current instance.
 */
public interface FirstMessageOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>uint32 proto_version = 4;</code>
     * @return The protoVersion.
     */
    int getProtoVersion();

    /**
     * <code>string uuid = 1;</code>
     * @return The uuid.
     */
    String getUuid();
    /**
     * <code>string uuid = 1;</code>
     * @return The bytes for uuid.
     */
    com.google.protobuf.ByteString
    getUuidBytes();

    /**
     * <code>uint32 version_code = 2;</code>
     * @return The versionCode.
     */
    int getVersionCode();

    /**
     * <code>string name = 3;</code>
     * @return The name.
     */
    String getName();
    /**
     * <code>string name = 3;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
    getNameBytes();

    /**
     * FirstMessage's memoized check always returns 1, so no field must be set before building.
     */
    boolean isInitialized();
}
