package com.fenrazo.anat.data.common.network

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import javax.inject.Provider
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.identity.IdentityRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Keep
class AccessTokenAuthenticator(private val context: Provider<Context>,
                               private val identityRepository: Provider<IdentityRepository>
                            ): Authenticator {

    companion object {
        private var isRefreshing = false
    }

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val repository = identityRepository.get()
        val newToken = runBlocking {
            var currentToken = (repository.getIdToken() as? CallResult.Success<String?>)?.data
            // If the request's bearer token differs from the stored one, the token changed after
            // this request was sent, so the stored token is reused without refreshing.
            val newTokenRequest = response.request.header("Authorization")?.removePrefix("Bearer ") != currentToken

            // If the token has been updated by another thread, use the newToken for the failed request
            if (newTokenRequest) {
                currentToken = currentToken
            } else if (isRefreshing) {
                // Another authenticator is currently refreshing the token, use the current token for the failed request
                currentToken = currentToken
            } else {
                isRefreshing = true
                val tokenRefreshResult = repository.getNewTokens()
                isRefreshing = false

                // Update the current token if the refresh was successful
                currentToken = if (tokenRefreshResult is CallResult.Success) {
                    tokenRefreshResult.data?.idToken
                } else {
                    null
                }
            }

            currentToken
        }

        // If a new token is not available, the token is invalid or has expired.
        // Clear the data and show the login page.
        if(newToken.isNullOrBlank()) {
            // A null or blank token means no usable token, so stored data is cleared, a logout
            // broadcast is sent and no retry is made.
            runBlocking {
                repository.clearData()
            }
            context.get()?.sendBroadcast(Intent("logout_action"))
            return null
        }
        // header() replaces the existing Authorization value instead of adding a second one.
        return response.request.newBuilder()
            .header("Authorization", "Bearer $newToken")
            .build()
    }
}
