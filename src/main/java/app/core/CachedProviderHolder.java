/*
 * Process-wide holder that serves StateFlags from one shared provider. That provider wraps a
 * singleton factory and is built once, when INSTANCE is constructed.
 */
package app.core;

import javax.inject.Provider;
public final class CachedProviderHolder implements Provider<StateFlags> {
    public static final CachedProviderHolder INSTANCE = new CachedProviderHolder();
    public final Provider<StateFlags> provider;

    public CachedProviderHolder() {
        StateFlagsFactory factory = new StateFlagsFactory();
        SingletonProvider<StateFlags> singleton = new SingletonProvider<>(factory);
        this.provider = ParcelUtils.share(singleton);
    }

    /**
     * Makes the provider produce its instance and calls isReady on it, but ignores the answer, so
     * this always returns true.
     */
    public static boolean prime() {
        INSTANCE.get().isReady();
        return true;
    }


    @Override
    public final StateFlags get() {
        return provider.get();
    }
}
