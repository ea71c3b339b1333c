/*
 * Zero-argument function that returns the fragment given to its constructor. DrugDetailsFragment
 * uses it as the owner producer for its ViewModelStore lookup.
 */
package com.fenrazo.anat.ui.services.prescription.details.drug_info;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
