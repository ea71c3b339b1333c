package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo

/**
 * The identity data kept on the device: tokens, login status and the saved practitioner
 * information. Implemented by PractitionerLocalDataSource.
 */
interface IdentityLocalSource {
    suspend fun clearData()

    suspend fun getIdToken(): CallResult.Success<String>

    suspend fun getRefreshToken(): CallResult.Success<String>

    suspend fun getSavedFullPractitionerInfo(): CallResult<FullPractitionerInfo>

    suspend fun isUserLoggedIn(): CallResult<Boolean>

    suspend fun saveFullPractitionerInfo(fullPractitionerInfo: FullPractitionerInfo?)

    suspend fun saveIdToken(value: String)

    suspend fun saveRefreshToken(value: String)

    suspend fun setUserLoginStatus(isLoggedIn: Boolean)
}
