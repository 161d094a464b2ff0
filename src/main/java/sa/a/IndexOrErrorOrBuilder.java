/*
 * Read accessors shared by IndexOrError and its Builder.
 */
package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface IndexOrErrorOrBuilder extends
        MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasIndex();
  int getIndex();

  /**
   * An unset error reads as an empty string, and getErrBytes returns its UTF-8 bytes.
   */
  String getErr();
  ByteString
      getErrBytes();

  boolean isInitialized();
}
