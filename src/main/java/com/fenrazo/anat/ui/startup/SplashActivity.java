package com.fenrazo.anat.ui.startup;

import app.core.ActivateConfigHandler;
import app.core.ActivityResult;
import app.core.ActivityResultCallback;
import app.core.ActivityResultLauncher;
import app.core.AppContainer;
import app.core.CommonUtils;
import app.core.ConfigFetchCallback;
import app.core.ConfigFetchHandler;
import app.core.ConfigFetchSuccessHandler;
import app.core.ConfigSettingsApplier;
import app.core.CoroutineDispatcher;
import app.core.GlobalScope;
import app.core.IoDispatchers;
import app.core.Intrinsics;
import app.core.Lazy;
import app.core.MainDispatchers;
import app.core.Observer;
import app.core.Reflection;
import app.core.RemoteConfig;
import app.core.RemoteConfigSettings;
import app.core.RemoteConfigSettingsInit;
import app.core.RemoteConfigType;
import app.core.SplashLaunchJob;
import app.core.SplashStartup;
import app.core.SplashUpdateCallback;
import app.core.StartActivityForResultContract;
import app.core.Task;
import app.core.TaskUtils;
import app.core.ViewModelLazy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrazo.anat.ui.identity.AuthenticationActivity;
import com.fenrazo.anat.ui.main.MainActivity;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class SplashActivity extends Hilt_SplashActivity {

    public static final int REQUEST_CODE = 0;
    public final ActivityResultLauncher<Intent> activityResultLauncher;
    public final Lazy viewModelLazy;
    public RemoteConfig remoteConfig;
    public HashMap _$_findViewCache;

    /**
     * Closes the splash first, then opens the target. Any other target just closes the splash.
     */
    public final void observeNavigation() {
        ((SplashViewModel) this.viewModelLazy.getValue()).navigation.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                SplashViewModel.NavigationTarget it = (SplashViewModel.NavigationTarget) o;
                SplashActivity.this.finish();
                if (it instanceof SplashViewModel.NavigationTarget.MainTarget) {
                    CommonUtils.Extensions.goTo(SplashActivity.this, MainActivity.class, null, 2);
                } else if (it instanceof SplashViewModel.NavigationTarget.AuthenticationTarget) {
                    CommonUtils.Extensions.goTo(SplashActivity.this, AuthenticationActivity.class, null, 2);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonUtils.Extensions.setFullScreen(this, true);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_startup);
        // Startup work and remote-config setup run after setContentView, so the splash layout is
        // already showing.
        new SplashStartup(this).get();
        AppContainer container = AppContainer.instance();
        container.checkNotDeleted();
        // The remote config instance comes from the app container, after the container is checked.
        RemoteConfig config = container.components.get(RemoteConfigType.class).getDefault();
        Intrinsics.checkExpressionValueIsNotNull(config, "FirebaseRemoteConfig.getInstance()");
        this.remoteConfig = config;
        RemoteConfigSettingsInit init = RemoteConfigSettingsInit.INSTANCE;
        Intrinsics.checkParameterIsNotNull(init, "init");
        // The settings are built from the init block and then applied on the config's own
        // executor, not on this thread.
        RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
        init.invoke(builder);
        RemoteConfigSettings settings = new RemoteConfigSettings(builder, null);
        Intrinsics.checkExpressionValueIsNotNull(settings, "builder.build()");
        RemoteConfig current = this.remoteConfig;
        if (current != null) {
            TaskUtils.call(current.executor, new ConfigSettingsApplier(current, settings));
        }

        RemoteConfig fetching = this.remoteConfig;
        if (fetching != null) {
            // Fetch the remote values, then activate them once the fetch succeeds
            ConfigFetchHandler fetchHandler = fetching.fetchHandler;
            // Uses the stored minimum fetch interval in seconds. Falls back to the handler's
            // default when none is stored.
            long minimumFetchInterval = fetchHandler.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            // Each onSuccessTask step runs only if the step before it succeeded, so a failed fetch
            // never activates values.
            Task task = fetchHandler.fetchedConfigsCache.get()
                    .continueWithTask(fetchHandler.executor, new ConfigFetchCallback(fetchHandler, minimumFetchInterval))
                    .onSuccessTask(ConfigFetchSuccessHandler.INSTANCE)
                    .onSuccessTask(fetching.executor, new ActivateConfigHandler(fetching));
            if (task != null) {
                // The completion listener fires on success and on failure, so SplashUpdateCallback
                // sees both.
                task.addOnCompleteListener(new SplashUpdateCallback<>(this));
            }
        }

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
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }

        // A miss caches whatever findViewById returned. A cached null reads as a miss, so it is
        // looked up again next time.
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * The view model is created lazily on the first getValue(), from this activity's store and
     * default factory.
     */
    public SplashActivity() {
        DefaultFactoryProvider factoryPromise = new DefaultFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ViewModelStoreProvider(this), factoryPromise);
        // Activity-result launchers have to be registered before the activity reaches STARTED,
        // which is why this happens in the constructor.
        ActivityResultLauncher launcher = this.registerForActivityResult(new StartActivityForResultContract(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object o) {
                ActivityResult result = (ActivityResult) o;
                SplashActivity activity = SplashActivity.this;
                int requestCode = SplashActivity.REQUEST_CODE;
                // Navigation is observed whatever the result is. The launch job below runs only
                // when the result is -1 (RESULT_OK).
                activity.observeNavigation();
                Intrinsics.checkNotNullExpressionValue(result, "result");
                if (result.mResultCode == -1) {
                    GlobalScope scope = GlobalScope.INSTANCE;
                    CoroutineDispatcher dispatcher = MainDispatchers.main;
                    CommonUtils.Extensions.launchCoroutineDeferred$default(scope, IoDispatchers.io, null, new SplashLaunchJob(this, null), 2, null);
                }

            }
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…)\n        }\n      }\n    }");
        this.activityResultLauncher = launcher;
    }
}
