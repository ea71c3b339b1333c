package app.core;

/** Stand-in for Play-services measurement internals (not served): a typed flag key. */
public class ConfigKey<T> {
}
