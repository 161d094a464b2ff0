/*
 * Read accessors that both GetTwRBundle and its Builder implement.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetTwRBundleOrBuilder extends
        MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * hasR separates an unset R from one set to zero.
   */
  boolean hasR();
  int getR();

  boolean isInitialized();
}
