package com.fenrazo.anat.ui.identity.registration.account;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenrazo.anat.domain.identity.model.RegisterAccountRequest;
import com.fenrazo.practitioner.R;

/**
 * Navigation from the first registration step.
 */
public final class AccountSetUpFragmentDirections {
    private AccountSetUpFragmentDirections() {
    }

    /**
     * To the SMS step, carrying the register request under "request" (read by VerificationArgs).
     */
    public static NavDirections actionToAccountVerificationFragment(final RegisterAccountRequest request) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_to_accountVerificationFragment;
            }

            @Override
            public Bundle getArguments() {
                Bundle arguments = new Bundle();
                arguments.putParcelable("request", request);
                return arguments;
            }
        };
    }
}
