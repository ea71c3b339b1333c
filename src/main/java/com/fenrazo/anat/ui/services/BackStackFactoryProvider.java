/*
 * Chooses the factory for a view model scoped to a navigation graph. It uses the given producer's
 * result when there is one, and otherwise the default factory of the lazily resolved back stack
 * entry.
 */
package com.fenrazo.anat.ui.services;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavBackStackEntry;
import androidx.lifecycle.ViewModelProvider;

public final class BackStackFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Function0 $factoryProducer;
    public final Lazy $backStackEntry;

    @Override
    public ViewModelProvider.Factory invoke() {
        Function0 producer = this.$factoryProducer;
        ViewModelProvider.Factory factory;
        // A null producer or a null result falls back to the entry, and only that path resolves
        // the entry's lazy. ServicesFragment's producer never returns null: it returns the
        // injected factory or throws.
        if (producer != null) {
            factory = (ViewModelProvider.Factory)producer.invoke();
            if (factory != null) {
                return factory;
            }
        }

        NavBackStackEntry entry = (NavBackStackEntry)this.$backStackEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(entry, "backStackEntry");
        factory = entry.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }

    public BackStackFactoryProvider(Function0 factoryProducer, Lazy backStackEntry) {
        super(0);
        this.$factoryProducer = factoryProducer;
        this.$backStackEntry = backStackEntry;
    }
}
