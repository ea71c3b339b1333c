/*
 * Each get returns a new StateFlags that reports empty and nothing else.
 */
package app.core;

import javax.inject.Provider;

/** Stand-in for Play-services measurement internals (not served): the factory of the app.core.StateFlags defaults. */
public class StateFlagsFactory implements Provider<StateFlags> {
    @Override
    public StateFlags get() {
        return new StateFlags() {
            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public boolean isFailed() {
                return false;
            }

            @Override
            public boolean isReady() {
                return false;
            }
        };
    }
}
