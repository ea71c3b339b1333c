/*
 * Wraps a fragment as a zero-argument Kotlin function that returns that same fragment on every
 * call, so it can act as the owner producer given to ViewModelStoreProvider.
 */
package com.fenrazo.anat.ui.profile.mobile.updatemobile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
