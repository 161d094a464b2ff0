package app.resource;

/** Stand-in for the library type that NoopResource's constructor takes and ignores. */
public interface LazyValue {
}
