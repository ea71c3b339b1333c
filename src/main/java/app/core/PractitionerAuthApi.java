package app.core;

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
import com.fenrazo.anat.domain.identity.model.RegisterAccountRequest;
import com.fenrazo.anat.domain.identity.model.RegisterAccountResponse;
import com.fenrazo.anat.domain.identity.model.VerifyCreateAccountRequest;
import com.fenrazo.anat.domain.identity.model.VerifyCreateAccountResponse;
import com.fenrazo.anat.domain.identity.model.VerifySmsRequest;
import com.fenrazo.anat.domain.identity.model.VerifySmsResponse;
import com.fenrazo.anat.domain.identity.model.resendSmsLoginResponse;
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo;

/**
 * Each call hands its outcome to the trailing continuation as a CallResult of the typed response;
 * Unit2 results carry no payload, only success or failure.
 */
public interface PractitionerAuthApi {
    @GetEndpoint("signout/")
    Object logout(Continuation2<? super CallResult<Unit2>> continuation);

    @GetEndpoint("/users/practitioners/profile/")
    Object getFullPractitionerInfo(Continuation2<? super CallResult<FullPractitionerInfo>> continuation);

    @PostEndpoint("/practitioner-yaqeen-register/")
    Object registerAccount(@BodyParam RegisterAccountRequest registerAccountRequest, Continuation2<? super CallResult<RegisterAccountResponse>> continuation);

    /**
     * Posts no body; the request carries nothing but the call itself.
     */
    @PostEndpoint("users/practitioners/refresh-license/")
    Object refreshLicense(Continuation2<? super CallResult<Unit2>> continuation);

    @PostEndpoint("/web-support-v2/")
    Object sendFeedback(@BodyParam FeedbackRequest feedbackRequest, Continuation2<? super CallResult<Unit2>> continuation);

    /**
     * Shares this path with verifyForgotPasswordUserInfo (GET) and verifyForgotPasswordSms (POST);
     * only the HTTP method selects the operation, so keep each method annotation paired with its
     * path.
     */
    @PatchEndpoint("/users/forgot-practitioner-password/")
    Object changePassword(@BodyParam ChangePasswordRequest changePasswordRequest, Continuation2<? super CallResult<ChangePasswordResponse>> continuation);

    /**
     * Both values travel in the URL query as national_id and date_of_birth, since this GET sends
     * no body; the strings are passed through unformatted.
     */
    @GetEndpoint("/users/forgot-practitioner-password/")
    Object verifyForgotPasswordUserInfo(@UrlQuery("national_id") String str, @UrlQuery("date_of_birth") String str2, Continuation2<? super CallResult<ForgotPasswordVerifyUserResponse>> continuation);

    @PostEndpoint("/users/forgot-practitioner-password/")
    Object verifyForgotPasswordSms(@BodyParam ForgotPasswordSmsRequest forgotPasswordSmsRequest, Continuation2<? super CallResult<ForgotPasswordVerifySmsResponse>> continuation);

    @PostEndpoint("/users/seha-saml/register-practitioner/")
    Object createAccount(@BodyParam CreateAccountRequest createAccountRequest, Continuation2<? super CallResult<CreateAccountResponse>> continuation);

    /**
     * Uses PUT, unlike the POST of createAccount, though both sit under the same path prefix.
     */
    @PutEndpoint("/users/seha-saml/verify-added-phone/")
    Object verifyCreatingAccount(@BodyParam VerifyCreateAccountRequest verifyCreateAccountRequest, Continuation2<? super CallResult<VerifyCreateAccountResponse>> continuation);

    @GetEndpoint("/users/seha-saml/yaqeen-register-resent-sms/")
    Object resendCodeVerifyAccount(Continuation2<? super CallResult<Unit2>> continuation);

    @PostEndpoint("authorize/native/")
    Object login(@BodyParam LoginRequest loginRequest, Continuation2<? super CallResult<LoginResponse>> continuation);

    @GetEndpoint("/sms/resend/")
    Object resendCodeLogin(Continuation2<? super CallResult<resendSmsLoginResponse>> continuation);

    @PostEndpoint("sms/verify/")
    Object verifyCodeLogin(@BodyParam VerifySmsRequest verifySmsRequest, Continuation2<? super CallResult<VerifySmsResponse>> continuation);
}
