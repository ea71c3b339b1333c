/*
 * Supplies the fragment's arguments bundle to NavArgsLazy, which builds MobileUpdateFragmentArgs
 * from it, reading the bundle when the args are first used.
 */
package com.fenrazo.anat.ui.profile.mobile.updatemobile;

import kotlin.jvm.functions.Function0;
import app.core.Helpers;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class NavArgsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            // A fragment with no arguments fails here with an IllegalStateException naming the
            // fragment, rather than yielding empty args.
            throw new IllegalStateException(Helpers.appendFragmentAndString(Helpers.newBuilder("Fragment "), this.fragment, " has null arguments"));
        } else {
            return arguments;
        }
    }

    public NavArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
