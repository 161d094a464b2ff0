/*
 * Read access to an ordered list of Asset messages, shared by Assets and its Builder.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface AssetsOrBuilder extends MessageLiteOrBuilder {
  @Override // com.google.protobuf.MessageLiteOrBuilder
  MessageLite getDefaultInstanceForType();

  Asset getList(int i);

  int getListCount();

  List<Asset> getListList();

  boolean isInitialized();
}
