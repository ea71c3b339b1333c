/*
 * Function that returns the fragment it was built with, serving as the owner whose store holds the
 * view model.
 */
package com.fenrazo.anat.ui.identity.contactus.practitioner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class ViewModelOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public ViewModelOwnerProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.$this_viewModels;
    }
}
