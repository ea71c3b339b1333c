package com.fenrazo.anat.ui.profile.email;

import core.ActivityResultLauncher;
import core.CommonUtils.CommonUtilsKt;
import core.DialogUtils;
import core.EmailErrorCallback;
import core.FragmentEmailForceUpdateBinding;
import core.Intrinsics;
import core.Observer;
import app.core.TextViewExtensionsKt;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.practitioner.R;

/**
 * Observer that updates the email update UI states
 */
public final class EmailStateObserver<T> implements Observer {
    /**
     * These hold the binding and fragment that were current when observeUi attached this observer.
     * The observer lives only as long as that view lifecycle.
     */
    public final FragmentEmailForceUpdateBinding binding;
    public final EmailForceUpdateFragment fragment;

    @Override
    public void onChanged(Object state) {
        EmailUpdateViewModel.EmailUiState uiState = (EmailUpdateViewModel.EmailUiState) state;
        // Disabling the button during Loading blocks repeat submissions while a request is
        // pending.
        if (uiState instanceof EmailUpdateViewModel.EmailUiState.Loading) {
            AppCompatButton btnUpdate = this.binding.btnUpdate;
            TextViewExtensionsKt.showProgress(btnUpdate, null, 1);
            CommonUtilsKt.disableView(btnUpdate);
        } else if (uiState instanceof EmailUpdateViewModel.EmailUiState.Error) {
            AppCompatButton btnUpdate = this.binding.btnUpdate;
            // Error and Success both restore the button label and re-enable it.
            TextViewExtensionsKt.setTextResource(btnUpdate, R.string.force_update_email);
            CommonUtilsKt.enableView(btnUpdate);
            DialogUtils.showErrorDialogWithCallback(this.fragment, ((EmailUpdateViewModel.EmailUiState.Error) uiState).message, new EmailErrorCallback(this));
        } else if (uiState instanceof EmailUpdateViewModel.EmailUiState.Success) {
            AppCompatButton btnUpdate = this.binding.btnUpdate;
            TextViewExtensionsKt.setTextResource(btnUpdate, R.string.force_update_email);
            CommonUtilsKt.enableView(btnUpdate);
            // On success a result screen is launched instead of leaving directly. The fragment's
            // launcher callback calls onBackPressed only when that screen returns RESULT_OK.
            ActivityResultLauncher<Intent> activityResultLauncher = this.fragment.activityResultLauncher;
            Intent intent = DialogUtils.getSuccessDialogIntent(this.fragment, this.fragment.getString(R.string.email_has_been_updated), null);
            activityResultLauncher.launch(intent, null);
        } else if (uiState instanceof EmailUpdateViewModel.EmailUiState.ShowEmailError) {
            TextInputLayout tilEmail = this.binding.tilEmail;
            Intrinsics.checkNotNullExpressionValue(tilEmail, "tilEmail");
            // The show flag toggles the email error: true sets the warning text, false clears it
            // with null.
            tilEmail.setError(((EmailUpdateViewModel.EmailUiState.ShowEmailError) uiState).show
                    ? this.fragment.getString(R.string.auth_contact_us_email_warning) : null);
        }
    }

    public EmailStateObserver(FragmentEmailForceUpdateBinding binding, EmailForceUpdateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
