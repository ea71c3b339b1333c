/*
 * Supplies the fragment's arguments bundle to NavArgsLazy. When no arguments were set it fails
 * with IllegalStateException naming the fragment, so navigation arguments are never built from a
 * missing bundle.
 */
package com.fenrazo.anat.ui.identity.forgotpassword.verification;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import app.core.Helpers;
import kotlin.jvm.internal.Lambda;

public final class NavArgsLambda extends Lambda implements Function0 {

    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(Helpers.appendFragmentAndString(Helpers.newBuilder("Fragment "), this.fragment, " has null arguments"));
        } else {
            return arguments;
        }
    }

    public NavArgsLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
