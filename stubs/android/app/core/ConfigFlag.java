package app.core;

/** Stand-in for Play-services measurement internals (not served): a typed measurement flag. */
public class ConfigFlag<T> {
}
