/*
 * Startup screen. onCreate goes full screen, shows the startup layout, and asks Firebase Remote
 * Config to fetch and activate values, with the result handed to SplashUpdateCallback. The
 * constructor wires SplashViewModel lazily and registers an activity-result callback. That
 * callback starts observing the view model's navigation event, and on RESULT_OK it also runs
 * SplashLaunchJob on the IO dispatcher. When a navigation value arrives, the activity finishes and
 * opens MainActivity or AuthenticationActivity.
 */
package com.fenrazo.anat.ui.startup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Reflection;
import app.core.CommonUtilsKt;
import app.core.SplashLaunchJob;
import app.core.StoreUtils;
import app.core.SplashUpdateCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.fenrazo.anat.ui.identity.AuthenticationActivity;
import com.fenrazo.anat.ui.main.MainActivity;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class SplashActivity extends Hilt_SplashActivity {

    public static final int REQUEST_CODE = 0;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity is created.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Holds SplashViewModel, taken from this activity's ViewModelStore and built with the default
     * factory on the first getValue(). Building it starts the user-status check in its
     * constructor.
     */
    public final Lazy viewModelLazy;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * View lookup cache keyed by resource id, filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    public final void observeNavigation() {
        ((SplashViewModel) this.viewModelLazy.getValue()).navigation.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                SplashViewModel.NavigationTarget it = (SplashViewModel.NavigationTarget) o;
                // finish() runs for every value, so the splash screen is not left behind; a value
                // of neither known type only closes it.
                SplashActivity.this.finish();
                if (it instanceof SplashViewModel.NavigationTarget.MainTarget) {
                    CommonUtilsKt.goTo(SplashActivity.this, MainActivity.class, null);
                } else if (it instanceof SplashViewModel.NavigationTarget.AuthenticationTarget) {
                    CommonUtilsKt.goTo(SplashActivity.this, AuthenticationActivity.class, null);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs before injection and before the layout is set.
        CommonUtilsKt.setFullScreen(this, true);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_startup);
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(config, "FirebaseRemoteConfig.getInstance()");
        this.remoteConfig = config;
        // With a zero minimum interval, each fetch goes to the server rather than reusing values
        // cached from an earlier fetch.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        Intrinsics.checkExpressionValueIsNotNull(settings, "builder.build()");
        FirebaseRemoteConfig current = this.remoteConfig;
        // The field was only just assigned, but each use re-reads it and skips the call when it is
        // null.
        if (current != null) {
            current.setConfigSettingsAsync(settings);
        }

        FirebaseRemoteConfig fetching = this.remoteConfig;
        if (fetching != null) {
            // Fetch the remote values, then activate them once the fetch succeeds
            Task<Boolean> task = fetching.fetchAndActivate();
            if (task != null) {
                // An on-complete listener fires on both success and failure, so
                // SplashUpdateCallback gets the task either way.
                task.addOnCompleteListener(new SplashUpdateCallback<>(this));
            }
        }

    }

    /**
     * Opens the app's page in the store (a market: link, else the store's web page).
     */
    public final void openPackage(String packageName) {
        StoreUtils.openStore(this, packageName);
    }

    @Override
    public void observeUi() {
    }

    @Override
    public void setOnClickListeners() {
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first lookup and stays null until then.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            // A null result is stored too, but get() then returns null again, so a missing view is
            // looked up afresh on each call.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public SplashActivity() {
        // Both providers are only stored here; no factory or store is touched until the lazy value
        // is first read.
        DefaultFactoryProvider factoryPromise = new DefaultFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ViewModelStoreProvider(this), factoryPromise);
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object o) {
                ActivityResult result = (ActivityResult) o;
                SplashActivity activity = SplashActivity.this;
                int requestCode = SplashActivity.REQUEST_CODE;
                // Navigation observing starts for any result code; only RESULT_OK also launches
                // the job.
                activity.observeNavigation();
                Intrinsics.checkNotNullExpressionValue(result, "result");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    GlobalScope scope = GlobalScope.INSTANCE;
                    // In GlobalScope the job is not tied to this activity's lifecycle and keeps
                    // running after the activity finishes.
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SplashLaunchJob(activity, null));
                }

            }
        });
        // Throws a NullPointerException if registration returned null, before the final field is
        // assigned.
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…)\n        }\n      }\n    }");
        this.activityResultLauncher = launcher;
    }
}
