package app.core;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Argument of the login contact-us form: the licence number checked on the practitioner tab,
 * put by ContactUsPractitionerFragment under "license_number" and sent as registration_number.
 */
public final class LoginContactUsFormFragmentArgs implements NavArgs {
    public final String licenseNumber;

    public LoginContactUsFormFragmentArgs(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public static LoginContactUsFormFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(LoginContactUsFormFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("license_number")) {
            throw new IllegalArgumentException("Required argument \"license_number\" is missing");
        }
        return new LoginContactUsFormFragmentArgs(bundle.getString("license_number"));
    }
}
