/*
 * A zero-argument function that asks the captured fragment for its default ViewModelProvider
 * factory each time it is invoked, not once at construction.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class DefaultViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_createViewModelLazy;

    public DefaultViewModelFactoryGetter(Fragment fragment) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
        super(0);
        this.$this_createViewModelLazy = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.$this_createViewModelLazy.getDefaultViewModelProviderFactory();
    }
}
