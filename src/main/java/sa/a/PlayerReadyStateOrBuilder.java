/*
 * Read-only view shared by PlayerReadyState and its Builder, so callers read the index from either
 * one.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PlayerReadyStateOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>uint32 index = 1;</code>
   * @return The index.
   */
  int getIndex();

  boolean isInitialized();
}
