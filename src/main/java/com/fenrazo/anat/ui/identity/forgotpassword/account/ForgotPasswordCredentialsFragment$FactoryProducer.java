/*
 * Returns the host activity's default view-model factory when invoked. The credentials fragment's
 * view-model lazy calls it to build its view model.
 */
package com.fenrazo.anat.ui.identity.forgotpassword.account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

public final class ForgotPasswordCredentialsFragment$FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
 public final Fragment $this_activityViewModels;

 public ForgotPasswordCredentialsFragment$FactoryProducer(Fragment $receiver) {
    super(0);
    this.$this_activityViewModels = $receiver;
 }

 @Override
 public ViewModelProvider.Factory invoke() {
    // requireActivity throws IllegalStateException if the fragment is not attached, so this must
    // only be invoked after attachment.
    return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
 }
}
