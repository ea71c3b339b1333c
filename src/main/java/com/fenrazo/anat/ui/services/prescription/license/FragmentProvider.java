package com.fenrazo.anat.ui.services.prescription.license;

import androidx.fragment.app.Fragment;

import app.core.by1;
import app.core.tw1;

/**
 * Returns the same fragment on every call, to serve as the owner of the view model store.
 */
public final class FragmentProvider extends by1 implements tw1<Fragment> {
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
