/*
 * Extension-registration hook for the asset messages, which registers nothing.
 */
package sa.a;

import com.google.protobuf.ExtensionRegistryLite;

public final class AssetsOuterClass {
  private AssetsOuterClass() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
}
