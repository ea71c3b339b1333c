/*
 * Declares the suspend Retrofit endpoints for practitioner identity: native login with its SMS
 * code step, sign-out, the profile, two registration routes, licence refresh, feedback and
 * password recovery. Each function maps to one HTTP request built from its annotations. The
 * interface holds no state, so any order between the steps is kept by its callers.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.identity.model.ChangePasswordRequest
import com.fenrazo.anat.domain.identity.model.ChangePasswordResponse
import com.fenrazo.anat.domain.identity.model.CreateAccountRequest
import com.fenrazo.anat.domain.identity.model.CreateAccountResponse
import com.fenrazo.anat.domain.identity.model.FeedbackRequest
import com.fenrazo.anat.domain.identity.model.ForgotPasswordSmsRequest
import com.fenrazo.anat.domain.identity.model.ForgotPasswordVerifySmsResponse
import com.fenrazo.anat.domain.identity.model.ForgotPasswordVerifyUserResponse
import com.fenrazo.anat.domain.identity.model.LoginRequest
import com.fenrazo.anat.domain.identity.model.LoginResponse
import com.fenrazo.anat.domain.identity.model.RegisterAccountRequest
import com.fenrazo.anat.domain.identity.model.RegisterAccountResponse
import com.fenrazo.anat.domain.identity.model.VerifyCreateAccountRequest
import com.fenrazo.anat.domain.identity.model.VerifyCreateAccountResponse
import com.fenrazo.anat.domain.identity.model.VerifySmsRequest
import com.fenrazo.anat.domain.identity.model.VerifySmsResponse
import com.fenrazo.anat.domain.identity.model.resendSmsLoginResponse
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Each call returns a CallResult of the typed response; Unit results carry no payload, only
 * success or failure.
 */
interface PractitionerAuthApi {
    /**
     * No leading slash, so this path is appended to the base URL's own path. The paths below that
     * start with "/" replace that path and resolve from the host root.
     */
    @GET("signout/")
    suspend fun logout(): CallResult<Unit>

    @GET("/users/practitioners/profile/")
    suspend fun getFullPractitionerInfo(): CallResult<FullPractitionerInfo>

    /**
     * Registers through a different path from createAccount below, which goes under seha-saml and
     * is followed by the PUT of verifyCreatingAccount.
     */
    @POST("/practitioner-yaqeen-register/")
    suspend fun registerAccount(@Body registerAccountRequest: RegisterAccountRequest): CallResult<RegisterAccountResponse>

    @POST("users/practitioners/refresh-license/")
    suspend fun refreshLicense(): CallResult<Unit>

    @POST("/web-support-v2/")
    suspend fun sendFeedback(@Body feedbackRequest: FeedbackRequest): CallResult<Unit>

    /**
     * Three calls share this path and differ only by HTTP method: the GET checks the national id
     * and birth date, the POST checks the SMS code, and this PATCH sets the new password.
     */
    @PATCH("/users/forgot-practitioner-password/")
    suspend fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): CallResult<ChangePasswordResponse>

    /**
     * Both values go into the URL's query string rather than a body, and the date of birth is
     * passed as an already formatted string.
     */
    @GET("/users/forgot-practitioner-password/")
    suspend fun verifyForgotPasswordUserInfo(@Query("national_id") nationalId: String, @Query("date_of_birth") dateOfBirth: String): CallResult<ForgotPasswordVerifyUserResponse>

    @POST("/users/forgot-practitioner-password/")
    suspend fun verifyForgotPasswordSms(@Body forgotPasswordSmsRequest: ForgotPasswordSmsRequest): CallResult<ForgotPasswordVerifySmsResponse>

    @POST("/users/seha-saml/register-practitioner/")
    suspend fun createAccount(@Body createAccountRequest: CreateAccountRequest): CallResult<CreateAccountResponse>

    @PUT("/users/seha-saml/verify-added-phone/")
    suspend fun verifyCreatingAccount(@Body verifyCreateAccountRequest: VerifyCreateAccountRequest): CallResult<VerifyCreateAccountResponse>

    @GET("/users/seha-saml/yaqeen-register-resent-sms/")
    suspend fun resendCodeVerifyAccount(): CallResult<Unit>

    @POST("authorize/native/")
    suspend fun login(@Body loginRequest: LoginRequest): CallResult<LoginResponse>

    /**
     * Takes no parameters, so the request carries nothing that names which code to resend.
     */
    @GET("/sms/resend/")
    suspend fun resendCodeLogin(): CallResult<resendSmsLoginResponse>

    @POST("sms/verify/")
    suspend fun verifyCodeLogin(@Body verifySmsRequest: VerifySmsRequest): CallResult<VerifySmsResponse>
}
