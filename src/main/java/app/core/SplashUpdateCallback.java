package app.core;

import android.content.Intent;

import com.google.gson.Gson;
import com.fenrazo.anat.domain.general.model.CheckUpdate;
import com.fenrazo.anat.ui.dialog.ActivityDialogForceUpdate;
import com.fenrazo.anat.ui.startup.SplashActivity;
import com.fenrazo.practitioner.R;

import org.json.JSONException;

/**
 * Runs after the remote-config fetch and decides whether the splash screen moves on, offers an
 * optional update or forces one.
 */
public final class SplashUpdateCallback<TResult> implements CompleteListener<Boolean> {
    public final SplashActivity activity;

    @Override
    public final void onComplete(TransformResult<Boolean> task) {
        // A failed fetch never blocks startup; navigation simply proceeds.
        if (task.isSuccessful()) {
            SplashActivity activity = this.activity;
            Gson gson = new Gson();
            RemoteConfig remoteConfig = activity.remoteConfig;
            String string;
            if (remoteConfig != null) {
                ConfigParameterHandler handler = remoteConfig.parameterHandler;
                // Activated values take priority; defaults are read only when the activated value
                // is missing or unreadable.
                ConfigSnapshot activated = ConfigParameterHandler.getSnapshot(handler.activatedCache);
                if (activated != null) {
                    try {
                        string = activated.values.getString("check_update");
                    } catch (JSONException e) {
                        string = null;
                    }
                } else {
                    string = null;
                }
                if (string != null) {
                    // Tell the registered listeners which activated value was read
                    ConfigSnapshot snapshot = ConfigParameterHandler.getSnapshot(handler.activatedCache);
                    if (snapshot != null) {
                        // Iterates under the listeners lock so concurrent registration cannot
                        // disturb the loop; each notification runs on the handler's executor, not
                        // this thread.
                        synchronized (handler.listeners) {
                            for (ConfigListener<String, ConfigSnapshot> listener : handler.listeners) {
                                handler.executor.execute(new ListenerNotifier(listener, "check_update", snapshot));
                            }
                        }
                    }
                } else {
                    ConfigSnapshot defaults = ConfigParameterHandler.getSnapshot(handler.defaultsCache);
                    if (defaults != null) {
                        try {
                            string = defaults.values.getString("check_update");
                        } catch (JSONException e) {
                            string = null;
                        }
                    } else {
                        string = null;
                    }
                    if (string == null) {
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String", "check_update");
                        // With neither an activated nor a default value, an empty string is passed
                        // on to Gson.
                        string = "";
                    }
                }
            } else {
                string = null;
            }
            // Without remote config the string stays null, fromJson returns null and navigation
            // proceeds.
            CheckUpdate update = gson.fromJson(string, CheckUpdate.class);
            if (update != null) {
                // Skips any update only when this build's version name and code are both at least
                // the store's.
                if (AppVersion.parse("1.5.1").compareTo(VersionFactory.fromName(update.getCurrentStoreVersionName())) >= 0
                        && VersionFactory.fromCode(160).compareTo(VersionFactory.fromCode(Integer.valueOf(update.getCurrentStoreVersionCode()))) >= 0) {
                    activity.observeNavigation();
                } else {
                    // Otherwise, a build that still meets the minimum supported name and code gets
                    // an optional update; anything older is forced.
                    if (AppVersion.parse("1.5.1").compareTo(VersionFactory.fromName(update.getMinSupportedVersionName())) >= 0
                            && VersionFactory.fromCode(160).compareTo(VersionFactory.fromCode(Integer.valueOf(update.getMinSupportedVersionCode()))) >= 0) {
                        // Still supported: offer an optional update
                        activity.updateLauncher.launch(AppUtils.INSTANCE.createDialogIntent(activity, activity.getString(R.string.stay_updated),
                                activity.getString(R.string.current_version_of_the_app_is_not_supported),
                                activity.getString(R.string.update_now), activity.getString(R.string.no_thanks)), null);
                    } else {
                        Intent intent = new Intent(activity, ActivityDialogForceUpdate.class);
                        intent.addFlags(335577088);
                        activity.startActivity(intent);
                    }
                }
            } else {
                activity.observeNavigation();
            }
        } else {
            SplashActivity activity = this.activity;
            activity.observeNavigation();
        }
    }

    public SplashUpdateCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
