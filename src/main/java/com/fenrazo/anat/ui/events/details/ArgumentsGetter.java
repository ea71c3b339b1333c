/*
 * A zero-argument Kotlin function object that reads the wrapped fragment's arguments on every
 * invoke. Instead of returning null, it throws an IllegalStateException that names the fragment.
 */
package com.fenrazo.anat.ui.events.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments to the nav-args lazy; fails when none are set.
public final class ArgumentsGetter extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    @Override
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        Bundle bundle = arguments;
        if (bundle == null) {
            // The message uses the fragment's toString to identify which fragment had no
            // arguments.
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
        return arguments;
    }

    public ArgumentsGetter(Fragment fragment) {
        // Arity 0 matches Function0, whose invoke takes no parameters.
        super(0);
        this.fragment = fragment;
    }
}
