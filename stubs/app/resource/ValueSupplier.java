package app.resource;

/** Stand-in for the library type that NoopResource.obtain takes and ignores. */
public interface ValueSupplier {
}
