/*
 * Supplies a fragment's argument Bundle on demand and fails loudly when it is absent; the fragment
 * below hands it to NavArgsLazy, which reads the arguments only when they are first needed.
 */
package com.fenrazo.anat.ui.services.prescription.details;

import kotlin.jvm.functions.Function0;
import app.core.Helpers;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    @Override
    public Bundle invoke() {
        // A fragment created without arguments returns null here, so the IllegalStateException
        // below names that fragment.
        Bundle arguments = this.fragment.getArguments();

        if (arguments == null) {
            throw new IllegalStateException(
                    Helpers.appendFragmentAndString(Helpers.newBuilder("Fragment "),
                            this.fragment, " has null arguments")
            );
        } else {
            return arguments;
        }
    }

    public ArgumentsProvider(Fragment fragment) {
        // Arity 0 marks this as a no-argument function.
        super(0);
        this.fragment = fragment;
    }
}
