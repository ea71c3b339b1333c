package app.core;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the forgot-password SMS screen: the national id and date of birth of the first
 * step, put by ForgotPasswordCredentialsFragment under "nationalId" and "dateOfBirth" and used
 * again to re-send the code.
 */
public final class VerifyPhoneArgs implements NavArgs {
    public final String id;
    public final String dateOfBirth;

    public VerifyPhoneArgs(String id, String dateOfBirth) {
        this.id = id;
        this.dateOfBirth = dateOfBirth;
    }

    public static VerifyPhoneArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(VerifyPhoneArgs.class.getClassLoader());
        String id = bundle.getString("nationalId");
        if (id == null) {
            throw new IllegalArgumentException("Required argument \"nationalId\" is missing");
        }
        String dateOfBirth = bundle.getString("dateOfBirth");
        if (dateOfBirth == null) {
            throw new IllegalArgumentException("Required argument \"dateOfBirth\" is missing");
        }
        return new VerifyPhoneArgs(id, dateOfBirth);
    }
}
