package app.core;

import com.fenrazo.anat.ui.identity.forgotpassword.verification.ForgotPasswordVerifyPhoneFragment;

/**
 * Definition of dependency injection in
 * {@link com.fenrazo.anat.ui.identity.forgotpassword.verification.ForgotPasswordVerifyPhoneFragment}
 */
public interface ForgotPasswordVerifyPhoneComponent {

    /**
     * Injects the dependencies of {@link ForgotPasswordVerifyPhoneFragment}
     *
     * @param target injection reference
     */
    void inject(ForgotPasswordVerifyPhoneFragment target);
}
