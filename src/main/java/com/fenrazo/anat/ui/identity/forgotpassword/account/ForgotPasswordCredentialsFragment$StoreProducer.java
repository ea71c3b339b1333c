/*
 * Returns the host activity's view-model store when invoked. The forgot-password view model
 * requested by the credentials fragment is kept in that store and shared with other users of the
 * same activity.
 */
package com.fenrazo.anat.ui.identity.forgotpassword.account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

import androidx.fragment.app.Fragment;

public final class ForgotPasswordCredentialsFragment$StoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
 public final Fragment $this_activityViewModels;

 public ForgotPasswordCredentialsFragment$StoreProducer(Fragment $receiver) {
    super(0);
    this.$this_activityViewModels = $receiver;
 }

 @Override
 public ViewModelStore invoke() {
    ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
    // Fails immediately, naming the expression, if the activity ever hands back a null store,
    // instead of passing null into the view-model lookup.
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
 }
}
