package app.core;

import javax.inject.Provider;

/** Stand-in for Play-services measurement internals (not served): the factory of app.core.SharedData. */
public class DataFactory implements Provider<SharedData> {
    @Override
    public SharedData get() {
        return new SharedData();
    }
}
