/*
 * Supplies the hosting activity's ViewModelStore to the fragment's view model lazy. The view model
 * is therefore kept by the activity and survives this fragment being replaced.
 */
package com.fenrazo.anat.ui.identity.forgotpassword.verification;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public final class ViewModelStoreLambda extends Lambda implements Function0 {

    public final Object invoke() {
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // requireActivity throws IllegalStateException while the fragment is detached, so the lazy
        // must only be read while it is attached.
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
