/*
 * Registers no extensions: the hook leaves the given registry unchanged.
 */
package sa.a;

import com.google.protobuf.ExtensionRegistryLite;

public final class StateOuterClass {
    private StateOuterClass() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
