package app.core;

/** Stand-in for Play-services measurement internals (not served): the supplier interface app.core.SharedSupplier implements. */
public interface Supplier<T> {
    T get();
}
