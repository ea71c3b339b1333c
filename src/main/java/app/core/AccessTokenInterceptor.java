package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored id token as "Authorization: Bearer <token>" on every call of the client. The
 * AccessTokenAuthenticator compares this header with the stored token after a 401.
 */
public final class AccessTokenInterceptor implements Interceptor {
    private final PreferenceStore preferenceStore;

    public AccessTokenInterceptor(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String idToken = preferenceStore.getPreferences().getString("pref_id_token", "");
        // Before sign-in there is no token, and the call goes out without the header.
        if (idToken == null || idToken.isEmpty()) {
            return chain.proceed(chain.request());
        }
        Request request = chain.request().newBuilder()
                .header("Authorization", "Bearer " + idToken)
                .build();
        return chain.proceed(request);
    }
}
