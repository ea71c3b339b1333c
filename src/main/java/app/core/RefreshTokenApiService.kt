package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.identity.model.RefreshTokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Token refresh on the identity server (https://identity.health-app.example/), called through the
 * refresh client, which carries no bearer token and no authenticator. A valid refresh token buys a
 * new id token and a new refresh token (the old pair stops working).
 */
interface RefreshTokenApiService {
    @FormUrlEncoded
    @POST("oauth/token/")
    suspend fun refreshTokens(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String
    ): CallResult<RefreshTokenResponse>
}
