package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by WelcomeMessage and its Builder; getUuidBytes re-encodes uuid as UTF-8 on every
 * call.
 */
public interface WelcomeMessageOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * @return The uuid.
   */
  String getUuid();
  /**
   * @return The bytes for uuid.
   */
  ByteString
      getUuidBytes();

  /**
   * @return The index.
   */
  int getIndex();

  boolean isInitialized();
}
