package app.core;

import javax.inject.Provider;

/** Stand-in for Play-services measurement internals (not served): a memoizing supplier around a factory. */
public class SingletonProvider<T> implements Provider<T> {
    private final Provider<T> factory;
    private T value;

    public SingletonProvider(Provider<T> factory) {
        this.factory = factory;
    }

    @Override
    public synchronized T get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
