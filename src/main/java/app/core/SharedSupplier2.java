/*
 * Supplies FeatureFlags through a shared INSTANCE whose delegate is built once in the constructor:
 * a SettingsSource is wrapped in a SingletonProvider, then passed through
 * ParcelUtils.wrapProvider.
 */
package app.core;

import javax.inject.Provider;
public final class SharedSupplier2 implements Provider<FeatureFlags> {

    public static final SharedSupplier2 INSTANCE = new SharedSupplier2();
    public final Provider<FeatureFlags> delegate;

    public SharedSupplier2() {
        SettingsSource settingsSource = new SettingsSource();
        SingletonProvider outerSupplier = new SingletonProvider<>(settingsSource);
        this.delegate = ParcelUtils.wrapProvider(outerSupplier);
    }

    public static boolean validate() {
        // The flag is read but its value is not used; this always returns true.
        INSTANCE.get().isEnabled();
        return true;
    }

    @Override
    public final FeatureFlags get() {
        // The delegate's result is cast to FeatureFlags.
        return (FeatureFlags)this.delegate.get();
    }

}
