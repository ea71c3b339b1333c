package app.core;

import javax.inject.Provider;

/** Stand-in for Play-services measurement internals (not served): the supplier wrapper app.core.SupplierHolder calls. */
public final class Providers {
    public static <T> Provider<T> wrap(Provider<T> provider) {
        return provider;
    }
}
