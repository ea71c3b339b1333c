/*
 * Provides the hosting activity's default ViewModelProvider factory to the fragment's view model
 * lazy, so the view model is built as the activity would build it. requireActivity throws if the
 * fragment is not attached.
 */
package com.fenrazo.anat.ui.identity.forgotpassword.verification;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {

    public final Object invoke() {
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
