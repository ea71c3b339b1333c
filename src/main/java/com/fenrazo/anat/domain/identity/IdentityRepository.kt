package com.fenrazo.anat.domain.identity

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
import com.fenrazo.anat.domain.identity.model.RefreshTokenResponse
import com.fenrazo.anat.domain.identity.model.RegisterAccountRequest
import com.fenrazo.anat.domain.identity.model.RegisterAccountResponse
import com.fenrazo.anat.domain.identity.model.VerifyCreateAccountRequest
import com.fenrazo.anat.domain.identity.model.VerifyCreateAccountResponse
import com.fenrazo.anat.domain.identity.model.VerifySmsRequest
import com.fenrazo.anat.domain.identity.model.VerifySmsResponse
import com.fenrazo.anat.domain.identity.model.resendSmsLoginResponse
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo

/**
 * Every call reports back through its continuation. Calls typed with CallResult can carry a
 * failure. The save, setUserLoginStatus and clearData calls complete with a bare Unit, so callers
 * cannot observe a failed write.
 */
interface IdentityRepository {
    suspend fun createAccount(request: CreateAccountRequest): CallResult<CreateAccountResponse>

    suspend fun verifyCreatingAccount(request: VerifyCreateAccountRequest): CallResult<VerifyCreateAccountResponse>

    suspend fun login(request: LoginRequest): CallResult<LoginResponse>

    /**
     * Completes with an empty CallResult, while resendCodeLogin returns a resendSmsLoginResponse.
     * The two resend calls are not interchangeable.
     */
    suspend fun resendCodeVerifyAccount(): CallResult<Unit>

    suspend fun verifyCodeLogin(request: VerifySmsRequest): CallResult<VerifySmsResponse>

    suspend fun resendCodeLogin(): CallResult<resendSmsLoginResponse>

    /**
     * Takes the national ID and the date of birth as separate raw strings rather than a request
     * object.
     */
    suspend fun verifyForgotPasswordUserInfo(id: String, dob: String): CallResult<ForgotPasswordVerifyUserResponse>

    suspend fun verifyForgotPasswordSms(request: ForgotPasswordSmsRequest): CallResult<ForgotPasswordVerifySmsResponse>

    suspend fun changePassword(request: ChangePasswordRequest): CallResult<ChangePasswordResponse>

    suspend fun getNewTokens(): CallResult<RefreshTokenResponse>

    /**
     * The token is a plain String wrapped in CallResult, so a failed read arrives as a failure
     * rather than as null.
     */
    suspend fun getIdToken(): CallResult<String>

    /**
     * Only a Unit comes back, so a failed status write cannot be seen here.
     */
    suspend fun setUserLoginStatus(status: Boolean)

    suspend fun logout(): CallResult<Unit>

    /**
     * The answer is wrapped as CallResult<Boolean>, so a failed lookup must be handled apart from
     * a false result.
     */
    suspend fun isUserLoggedIn(): CallResult<Boolean>

    suspend fun saveRefreshToken(token: String)

    suspend fun getRefreshToken(): CallResult<String>

    suspend fun saveIdToken(token: String)

    suspend fun sendFeedback(request: FeedbackRequest): CallResult<Unit>

    suspend fun refreshLicense(): CallResult<Unit>

    suspend fun registerAccount(request: RegisterAccountRequest): CallResult<RegisterAccountResponse>

    /**
     * Returns a CallResult. saveFullPractitionerInfo takes the bare value and completes with Unit
     * only.
     */
    suspend fun getFullPractitionerInfo(): CallResult<FullPractitionerInfo>

    suspend fun saveFullPractitionerInfo(fullPractitionerInfo: FullPractitionerInfo?)

    /**
     * Also wrapped in CallResult, so callers must handle the case where no saved copy can be read.
     */
    suspend fun getSavedFullPractitionerInfo(): CallResult<FullPractitionerInfo>

    /**
     * Completes with Unit only, so callers get no sign of whether clearing failed.
     */
    suspend fun clearData()
}
