/*
 * Builds a real IdentityRepositoryImpl over Retrofit clients that talk to a local StubServer.
 * AccessTokenAuthenticator and AccessTokenInterceptor sit on the authenticated client, and a bare
 * client serves the refresh API. Repository suspend functions are called from Java through
 * runBlocking, with the coroutine continuation passed by hand. Each test signs in by password and
 * then SMS code, expires the server's sessions, and checks what logout does to the stored tokens
 * and broadcasts.
 */
package com.fenrazo.anat.ui.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;

import app.core.AccessTokenInterceptor;
import app.core.IdentityRemoteSource;
import app.core.IdentityRepositoryImpl;
import app.core.PractitionerAuthApi;
import app.core.PractitionerLocalDataSource;
import app.core.PreferenceStore;
import app.core.RefreshTokenApiService;
import com.fenrazo.anat.data.common.model.remote.CallResult;
import com.fenrazo.anat.data.common.model.remote.NetworkResponseAdapterFactory;
import com.fenrazo.anat.data.common.network.AccessTokenAuthenticator;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.identity.model.DataSmsRequest;
import com.fenrazo.anat.domain.identity.model.LoginRequest;
import com.fenrazo.anat.domain.identity.model.VerifySmsRequest;
import com.fenrazo.stub.StubServer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The session at repository level: refresh on a 401, logout when refresh fails (the screens' jobs are in flow.IdentityJobsTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdentitySessionTest {
    private final StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests rely on this being the store the repository's local data source writes tokens and
     * the login flag to.
     */
    private final SharedPreferences prefs = new PreferenceStore(app).getPreferences();
    private IdentityRepository repository;

    public IdentitySessionTest() throws Exception {
        server = StubServer.start(0);
        // The authenticator takes suppliers rather than values because repository is assigned only
        // after the client is built. The lambda reads the field when a 401 arrives.
        AccessTokenAuthenticator authenticator = new AccessTokenAuthenticator(() -> app, () -> repository);
        OkHttpClient client = new OkHttpClient.Builder().authenticator(authenticator)
                .addInterceptor(new AccessTokenInterceptor(new PreferenceStore(app))).build();
        repository = new IdentityRepositoryImpl(
                new IdentityRemoteSource(retrofit(client).create(PractitionerAuthApi.class),
                        retrofit(new OkHttpClient()).create(RefreshTokenApiService.class)),
                new PractitionerLocalDataSource(new PreferenceStore(app)));
    }

    private Retrofit retrofit(OkHttpClient client) {
        // NetworkResponseAdapterFactory lets the API methods return CallResult, which is what the
        // assertions check.
        return new Retrofit.Builder().baseUrl(server.identityBaseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new NetworkResponseAdapterFactory()).build();
    }

    /** Runs one repository call to its end. */
    private static Object await(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        // From Java the suspend block receives the scope and a continuation. The repository call
        // is invoked with that continuation, so it can suspend and resume inside runBlocking's
        // loop.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation<Object>) continuation));
    }

    @After
    public void stop() {
        server.stop();
    }

    private void signIn() throws InterruptedException {
        assertTrue(await(c -> repository.login(new LoginRequest("1023456781", "Active2024", "password", "client"), c)) instanceof CallResult.Success);
        // After the password step the login flag is still false. Only the SMS verification below
        // sets it.
        assertFalse(prefs.getBoolean("pref_user_login_status", false));
        Object verified = await(c -> repository.verifyCodeLogin(new VerifySmsRequest(new DataSmsRequest(server.lastSmsCode())), c));
        assertTrue(verified instanceof CallResult.Success);
        assertTrue(prefs.getBoolean("pref_user_login_status", false));
    }

    @Test
    public void anExpiredIdTokenIsRefreshedOnceAndTheCallRetried() throws InterruptedException {
        signIn();
        String oldToken = prefs.getString("pref_id_token", "");
        // The expired session makes logout meet a 401. The authenticator then refreshes, and the
        // retried call succeeds with a new id token.
        server.expireSessions();
        assertTrue(await(c -> repository.logout(c)) instanceof CallResult.Success);
        assertNotEquals(oldToken, prefs.getString("pref_id_token", ""));
    }

    @Test
    public void aFailedRefreshClearsTheSessionAndBroadcastsLogout() throws InterruptedException {
        signIn();
        // commit writes synchronously, so the revoked refresh token is in place before logout
        // runs.
        prefs.edit().putString("pref_refresh_token", "revoked").commit();
        server.expireSessions();
        assertTrue(await(c -> repository.logout(c)) instanceof CallResult.Fail);
        // The id token key is removed entirely, not just blanked.
        assertFalse(prefs.contains("pref_id_token"));
        assertEquals("logout_action", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }
}
