/*
 * Supplies the fragment's argument Bundle to NavArgsLazy. If the fragment has no arguments, it
 * throws IllegalStateException with a message naming the fragment.
 */
package com.fenrazo.anat.ui.profile.mobile.sms;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core.Helpers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class MobileUpdateVerifyFragment$ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment $this_navArgs;

    public MobileUpdateVerifyFragment$ArgumentsProvider(Fragment $receiver) {
        super(0);
        $this_navArgs = $receiver;
    }

    @java.lang.Override
    public Bundle invoke() {
        Bundle arguments = $this_navArgs.getArguments();
        // Reading nav args before arguments are set lands here and fails at once instead of
        // parsing an absent bundle.
        if (arguments == null) {
            throw new IllegalStateException(Helpers.appendFragmentAndString(Helpers.newBuilder("Fragment "), $this_navArgs, " has null arguments"));
        }
        return arguments;
    }
}
