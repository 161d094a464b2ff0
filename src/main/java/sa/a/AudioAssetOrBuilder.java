/*
 * Read-only view shared by AudioAsset and its Builder, exposing the single int ext value.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AudioAssetOrBuilder extends MessageLiteOrBuilder {
   @Override
   MessageLite getDefaultInstanceForType();

   int getExt();

   boolean isInitialized();
}
