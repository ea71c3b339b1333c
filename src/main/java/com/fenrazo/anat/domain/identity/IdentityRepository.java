package com.fenrazo.anat.domain.identity;

import app.core.Continuation2;
import app.core.Unit2;

import com.fenrazo.anat.data.common.model.remote.CallResult;
import com.fenrazo.anat.domain.identity.model.ChangePasswordRequest;
import com.fenrazo.anat.domain.identity.model.ChangePasswordResponse;
import com.fenrazo.anat.domain.identity.model.CreateAccountRequest;
import com.fenrazo.anat.domain.identity.model.CreateAccountResponse;
import com.fenrazo.anat.domain.identity.model.FeedbackRequest;
import com.fenrazo.anat.domain.identity.model.ForgotPasswordSmsRequest;
import com.fenrazo.anat.domain.identity.model.ForgotPasswordVerifySmsResponse;
import com.fenrazo.anat.domain.identity.model.ForgotPasswordVerifyUserResponse;
import com.fenrazo.anat.domain.identity.model.LoginRequest;
import com.fenrazo.anat.domain.identity.model.LoginResponse;
import com.fenrazo.anat.domain.identity.model.RefreshTokenResponse;
import com.fenrazo.anat.domain.identity.model.RegisterAccountRequest;
import com.fenrazo.anat.domain.identity.model.RegisterAccountResponse;
import com.fenrazo.anat.domain.identity.model.VerifyCreateAccountRequest;
import com.fenrazo.anat.domain.identity.model.VerifyCreateAccountResponse;
import com.fenrazo.anat.domain.identity.model.VerifySmsRequest;
import com.fenrazo.anat.domain.identity.model.VerifySmsResponse;
import com.fenrazo.anat.domain.identity.model.resendSmsLoginResponse;
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo;

/**
 * Every call reports back through its continuation. Calls typed with CallResult can carry a
 * failure. The save, setUserLoginStatus and clearData calls complete with a bare Unit2, so callers
 * cannot observe a failed write.
 */
public interface IdentityRepository {
    Object createAccount(CreateAccountRequest inputKeys,
                         Continuation2<? super CallResult<CreateAccountResponse>> continuation);

    Object verifyCreatingAccount(VerifyCreateAccountRequest inputKeys,
                                 Continuation2<? super CallResult<VerifyCreateAccountResponse>> continuation);

    Object login(LoginRequest inputKeys, Continuation2<? super CallResult<LoginResponse>> continuation);

    /**
     * Completes with an empty CallResult, while resendCodeLogin returns a resendSmsLoginResponse.
     * The two resend calls are not interchangeable.
     */
    Object resendCodeVerifyAccount(Continuation2<? super CallResult<Unit2>> continuation);

    Object verifyCodeLogin(VerifySmsRequest inputKeys, Continuation2<? super CallResult<VerifySmsResponse>> continuation);

    Object resendCodeLogin(Continuation2<? super CallResult<resendSmsLoginResponse>> continuation);

    /**
     * Takes the license number and national ID as separate raw strings rather than a request
     * object.
     */
    Object verifyForgotPasswordUserInfo(String licenseNumber, String nationalId,
                                        Continuation2<? super CallResult<ForgotPasswordVerifyUserResponse>> continuation);

    Object verifyForgotPasswordSms(ForgotPasswordSmsRequest inputKeys,
                                   Continuation2<? super CallResult<ForgotPasswordVerifySmsResponse>> continuation);

    Object changePassword(ChangePasswordRequest inputKeys,
                          Continuation2<? super CallResult<ChangePasswordResponse>> continuation);

    Object getNewTokens(Continuation2<? super CallResult<RefreshTokenResponse>> continuation);

    /**
     * The token is a plain String wrapped in CallResult, so a failed read arrives as a failure
     * rather than as null.
     */
    Object getIdToken(Continuation2<? super CallResult<String>> continuation);

    /**
     * Only a Unit2 comes back, so a failed status write cannot be seen here.
     */
    Object setUserLoginStatus(boolean status, Continuation2<? super Unit2> continuation);

    Object logout(Continuation2<? super CallResult<Unit2>> continuation);

    /**
     * The answer is wrapped as CallResult<Boolean>, so a failed lookup must be handled apart from
     * a false result.
     */
    Object isUserLoggedIn(Continuation2<? super CallResult<Boolean>> continuation);

    Object saveRefreshToken(String token, Continuation2<? super Unit2> continuation);

    Object getRefreshToken(Continuation2<? super CallResult<String>> continuation);

    Object saveIdToken(String token, Continuation2<? super Unit2> continuation);

    Object sendFeedback(FeedbackRequest inputKeys, Continuation2<? super CallResult<Unit2>> continuation);

    Object refreshLicense(Continuation2<? super CallResult<Unit2>> continuation);

    Object registerAccount(RegisterAccountRequest inputKeys,
                           Continuation2<? super CallResult<RegisterAccountResponse>> continuation);

    /**
     * Returns a CallResult. saveFullPractitionerInfo takes the bare value and completes with Unit2
     * only.
     */
    Object getFullPractitionerInfo(Continuation2<? super CallResult<FullPractitionerInfo>> continuation);

    Object saveFullPractitionerInfo(FullPractitionerInfo fullPractitionerInfo, Continuation2<? super Unit2> continuation);

    /**
     * Also wrapped in CallResult, so callers must handle the case where no saved copy can be read.
     */
    Object getSavedFullPractitionerInfo(Continuation2<? super CallResult<FullPractitionerInfo>> continuation);

    /**
     * Completes with Unit2 only, so callers get no sign of whether clearing failed.
     */
    Object clearData(Continuation2<? super Unit2> continuation);
}
