/*
 * Supplies a fixed fragment as a zero-argument Kotlin function; SerologyTestFragment passes it to
 * ViewModelStoreProvider so its view model is kept in that fragment's own store.
 */
package com.fenrazo.anat.ui.serology;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    @Override
    public Fragment invoke() {
        return this.$this_viewModels;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}
