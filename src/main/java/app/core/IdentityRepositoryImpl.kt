/*
 * Connects the identity network API with local storage. Each call goes to remoteSource's
 * identityApi, or to its tokenApi for refresh, and some successful results are written to
 * localSource before being returned unchanged. Sign-in has two steps: login and registration store
 * only an id token, while verifyCodeLogin, createAccount and getNewTokens go through
 * saveUserLoginState, which also stores the refresh token and sets the logged-in flag. Failed
 * results are returned without touching local state. The remaining methods pass straight through
 * to one source or the other.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.identity.IdentityRepository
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
 * Holds no state of its own: the tokens, the login flag and the practitioner info all live in
 * localSource.
 */
class IdentityRepositoryImpl(
    private val remoteSource: IdentityRemoteSource,
    private val localSource: IdentityLocalSource
) : IdentityRepository {

    /**
     * Writes the id token, then the refresh token, then the logged-in flag. A null token is stored
     * as an empty string rather than skipped, so any earlier stored token is overwritten either
     * way.
     */
    private suspend fun saveUserLoginState(
        idToken: String?,
        refreshToken: String?
    ) {
        saveIdToken(idToken ?: "")
        localSource.saveRefreshToken(refreshToken ?: "")
        localSource.setUserLoginStatus(true)
    }

    override suspend fun login(request: LoginRequest): CallResult<LoginResponse> {
        val result = remoteSource.identityApi.login(request)
        if (result is CallResult.Success) {
            // Only the id token is kept here. The login flag is set only once verifyCodeLogin
            // succeeds, so a password login alone does not mark the user logged in.
            saveIdToken(result.data?.data?.token ?: "")
        }
        return result
    }

    override suspend fun verifyCodeLogin(code: VerifySmsRequest): CallResult<VerifySmsResponse> {
        val result = remoteSource.identityApi.verifyCodeLogin(code)
        if (result is CallResult.Success) {
            val data = result.data?.data
            // A success with no payload stores nothing and leaves the earlier local state in
            // place.
            data?.let {
                saveUserLoginState(data.idToken, data.refreshToken)
            }
        }
        return result
    }

    override suspend fun resendCodeLogin(): CallResult<resendSmsLoginResponse> {
        return remoteSource.identityApi.resendCodeLogin()
    }

    /**
     * Only the server is called here. Stored tokens and the login flag are left as they are and
     * are removed only through clearData.
     */
    override suspend fun logout(): CallResult<Unit> {
        return remoteSource.identityApi.logout()
    }

    override suspend fun registerAccount(registerAccountRequest: RegisterAccountRequest): CallResult<RegisterAccountResponse> {
        return remoteSource.identityApi.registerAccount(registerAccountRequest).also {
            if (it is CallResult.Success) {
                // The token is read one level down here, whereas verifyCreatingAccount reads it
                // from data.data. The two response types nest the token differently.
                saveIdToken(it.data?.accessToken ?: "")
            }
        }
    }

    override suspend fun resendCodeVerifyAccount(): CallResult<Unit> {
        return remoteSource.identityApi.resendCodeVerifyAccount()
    }

    override suspend fun verifyCreatingAccount(verifyCreateAccountRequest: VerifyCreateAccountRequest): CallResult<VerifyCreateAccountResponse> {
        return remoteSource.identityApi.verifyCreatingAccount(verifyCreateAccountRequest).also {
            if (it is CallResult.Success) {
                saveIdToken(it.data?.data?.accessToken ?: "")
            }
        }
    }

    override suspend fun getFullPractitionerInfo(): CallResult<FullPractitionerInfo> {
        val result = remoteSource.identityApi.getFullPractitionerInfo()
        if (result is CallResult.Success) {
            // The cached copy is replaced on every successful fetch. getSavedFullPractitionerInfo
            // reads it back without a network call.
            localSource.saveFullPractitionerInfo(result.data)
        }
        return result
    }

    override suspend fun createAccount(createAccountRequest: CreateAccountRequest): CallResult<CreateAccountResponse> {
        val result = remoteSource.identityApi.createAccount(createAccountRequest)
        if (result is CallResult.Success) {
            val auth = result.data?.data?.auth
            // Tokens are saved only when the response carries an auth block. Without one, the call
            // still succeeds but the user is not marked logged in.
            if (auth != null) {
                saveUserLoginState(auth.idToken, auth.refreshToken)
            }
        }
        return result
    }

    override suspend fun getNewTokens(): CallResult<RefreshTokenResponse> {
        // Reads the refresh token stored by an earlier saveUserLoginState; a null stored value is
        // sent as an empty string.
        val oldRefreshToken = (localSource.getRefreshToken() as CallResult.Success).data ?: ""
        val result = remoteSource.tokenApi.refreshTokens(oldRefreshToken, "refresh_token", "659983")
        // On success, both tokens are replaced with the returned pair and the login flag is set to
        // true again.
        if (result is CallResult.Success) {
            saveUserLoginState(result.data?.idToken, result.data?.refreshToken)
        }
        return result
    }

    override suspend fun verifyForgotPasswordSms(forgotPasswordRequest: ForgotPasswordSmsRequest): CallResult<ForgotPasswordVerifySmsResponse> {
        return remoteSource.identityApi.verifyForgotPasswordSms(forgotPasswordRequest).also {
            if (it is CallResult.Success) {
                // Stores the returned access token in the id token slot, while the login flag is
                // left unchanged.
                saveIdToken(it.data?.data?.accessToken ?: "")
            }
        }
    }

    override suspend fun verifyForgotPasswordUserInfo(
        id: String,
        dob: String
    ): CallResult<ForgotPasswordVerifyUserResponse> {
        return remoteSource.identityApi.verifyForgotPasswordUserInfo(id, dob)
    }

    override suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): CallResult<ChangePasswordResponse> {
        return remoteSource.identityApi.changePassword(changePasswordRequest)
    }

    override suspend fun sendFeedback(feedbackRequest: FeedbackRequest): CallResult<Unit> {
        return remoteSource.identityApi.sendFeedback(feedbackRequest)
    }

    /**
     * Reads only local storage, so it returns whatever the last fetch or save stored.
     */
    override suspend fun getSavedFullPractitionerInfo(): CallResult<FullPractitionerInfo> {
        return localSource.getSavedFullPractitionerInfo()
    }

    override suspend fun isUserLoggedIn(): CallResult<Boolean> {
        return localSource.isUserLoggedIn()
    }

    /**
     * Also used by getFullPractitionerInfo's success path, through localSource directly.
     */
    override suspend fun saveFullPractitionerInfo(fullPractitionerInfo: FullPractitionerInfo?) {
        localSource.saveFullPractitionerInfo(fullPractitionerInfo)
    }

    override suspend fun saveIdToken(idToken: String) {
        localSource.saveIdToken(idToken)
    }

    override suspend fun saveRefreshToken(refreshToken: String) {
        localSource.saveRefreshToken(refreshToken)
    }

    override suspend fun setUserLoginStatus(isLoggedIn: Boolean) {
        localSource.setUserLoginStatus(isLoggedIn)
    }

    override suspend fun refreshLicense(): CallResult<Unit> {
        return remoteSource.identityApi.refreshLicense()
    }

    override suspend fun getIdToken(): CallResult<String> {
        return localSource.getIdToken()
    }

    override suspend fun getRefreshToken(): CallResult<String> {
        return localSource.getRefreshToken()
    }

    /**
     * Delegates entirely to localSource, which decides which stored values are removed.
     */
    override suspend fun clearData() {
        localSource.clearData()
    }
}
