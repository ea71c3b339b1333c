/*
 * Function object that returns the fragment it was built with on every invoke, used as the owner
 * producer for a view-model lazy.
 */
package com.fenrazo.anat.ui.services.prescription.license;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.$this_viewModels;
    }
}
