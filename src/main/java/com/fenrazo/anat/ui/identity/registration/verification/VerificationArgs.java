package com.fenrazo.anat.ui.identity.registration.verification;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.fenrazo.anat.domain.identity.model.RegisterAccountRequest;

/**
 * Argument of the registration SMS screen: the register request of the first step, with the
 * mobile number the server sent the code to. AccountSetUpFragmentDirections puts it under
 * "request".
 */
public final class VerificationArgs implements NavArgs {
    public final RegisterAccountRequest request;

    public VerificationArgs(RegisterAccountRequest request) {
        this.request = request;
    }

    public final RegisterAccountRequest getRequest() {
        return request;
    }

    public static VerificationArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(VerificationArgs.class.getClassLoader());
        RegisterAccountRequest request = bundle.getParcelable("request");
        if (request == null) {
            throw new IllegalArgumentException("Required argument \"request\" is missing");
        }
        return new VerificationArgs(request);
    }
}
