/*
 * Holds a fragment and returns that same instance on every invoke, so SearchPatientFragment's view
 * model lazy uses the fragment itself as its store owner.
 */
package com.fenrazo.anat.ui.services.prescription.patient.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public FragmentOwnerProvider(Fragment $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
