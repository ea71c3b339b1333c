/*
 * Provider whose get always returns the same fixed package-name string; Holder exposes one shared
 * provider instance.
 */
package app.core;

import javax.inject.Provider;

public final class EventsPackageNameProvider implements Provider<String> {

    @Override
    public String get() {
        return "com.google.android.datatransport.events";
    }

    public static final class Holder {

        public static final EventsPackageNameProvider INSTANCE = new EventsPackageNameProvider();

    }

}
