/*
 * Single shared Closeable whose close has no effect. obtain ignores both arguments and gives every
 * caller that same instance.
 */
package app.resource;

import java.io.Closeable;

/** Resource implementation that does nothing. */
public final class NoopResource implements Closeable {

  private static final NoopResource INSTANCE = new NoopResource(false /* ignored */, null);

  private NoopResource(boolean discarded, LazyValue lazyValue) {}

  public static NoopResource obtain(boolean discarded, ValueSupplier lazyValue) {
    return INSTANCE;
  }

  @Override
  public final void close() {
  }
}
