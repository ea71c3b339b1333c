/*
 * Applies each EmailUpdateState to the force-update screen's widgets. Loading shows progress and
 * disables the update button. Error restores its label, re-enables it and shows an error dialog,
 * and Loaded does the same but starts a success dialog through the fragment's launcher, whose OK
 * result closes the screen. ShowEmailError toggles a warning on the email field, and any other
 * state is ignored.
 */
package com.fenrazo.anat.ui.profile.email;

import androidx.activity.result.ActivityResultLauncher;
import app.core.CommonUtilsKt;
import app.core.DialogUtils;
import app.core.FragmentEmailForceUpdateBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.practitioner.R;

/**
 * Observer that updates the email update UI states
 */
public final class EmailStateObserver<T> implements Observer {
    /**
     * The binding in place when the observer was registered; it belongs to a single view instance.
     */
    public final FragmentEmailForceUpdateBinding binding;
    /**
     * Gives access to string resources, dialogs and the activity result launcher.
     */
    public final EmailForceUpdateFragment fragment;

    @Override
    public void onChanged(Object state) {
        EmailUpdateViewModel.EmailUpdateState uiState = (EmailUpdateViewModel.EmailUpdateState) state;
        if (uiState instanceof EmailUpdateViewModel.EmailUpdateState.Loading) {
            AppCompatButton btnUpdate = this.binding.btnUpdate;
            DrawableButtonExtensionsKt.showProgress(btnUpdate);
            CommonUtilsKt.disableView(btnUpdate);
        } else if (uiState instanceof EmailUpdateViewModel.EmailUpdateState.Error) {
            AppCompatButton btnUpdate = this.binding.btnUpdate;
            DrawableButtonExtensionsKt.hideProgress(btnUpdate, R.string.force_update_email);
            CommonUtilsKt.enableView(btnUpdate);
            DialogUtils.showErrorDialog(this.fragment, ((EmailUpdateViewModel.EmailUpdateState.Error) uiState).getError(), () -> { });
        } else if (uiState instanceof EmailUpdateViewModel.EmailUpdateState.Loaded) {
            AppCompatButton btnUpdate = this.binding.btnUpdate;
            DrawableButtonExtensionsKt.hideProgress(btnUpdate, R.string.force_update_email);
            CommonUtilsKt.enableView(btnUpdate);
            ActivityResultLauncher<Intent> activityResultLauncher = this.fragment.activityResultLauncher;
            // The success message is passed as the dialog's text, and the last argument is null.
            Intent intent = DialogUtils.getSuccessDialogIntent(this.fragment, this.fragment.getString(R.string.email_has_been_updated), null);
            // The result comes back to the callback registered in the fragment's constructor,
            // which calls onBackPressed on RESULT_OK.
            activityResultLauncher.launch(intent, null);
        } else if (uiState instanceof EmailUpdateViewModel.EmailUpdateState.ShowEmailError) {
            TextInputLayout tilEmail = this.binding.tilEmail;
            Intrinsics.checkNotNullExpressionValue(tilEmail, "tilEmail");
            // isVisible true shows the auth_contact_us_email_warning text; false passes null,
            // which clears the error.
            tilEmail.setError(((EmailUpdateViewModel.EmailUpdateState.ShowEmailError) uiState).isVisible()
                    ? this.fragment.getString(R.string.auth_contact_us_email_warning) : null);
        }
    }

    /**
     * Built in observeUi, once for each view that has a binding.
     */
    public EmailStateObserver(FragmentEmailForceUpdateBinding binding, EmailForceUpdateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
