/*
 * Decides at splash startup whether the app may continue, using an update policy read as JSON from
 * Firebase Remote Config once the fetch task completes. The built-in version, name 1.5.1 with code
 * 160, is compared first with the store version and then with the minimum supported version. If it
 * is up to date, navigation continues. If it is behind the store but still supported, an
 * optional-update dialog opens. If it is below the minimum, a forced-update screen opens. A failed
 * task or a missing policy also continues navigation.
 */
package app.core;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.fenrazo.anat.domain.general.model.CheckUpdate;
import com.fenrazo.anat.ui.dialog.ActivityDialogForceUpdate;
import com.fenrazo.anat.ui.startup.SplashActivity;
import com.fenrazo.practitioner.R;

import org.json.JSONException;

public final class SplashUpdateCallback<TResult> implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            SplashActivity activity = this.activity;
            Gson gson = new Gson();
            FirebaseRemoteConfig remoteConfig = activity.remoteConfig;
            String string;
            if (remoteConfig != null) {
                string = remoteConfig.getString("check_update");
            } else {
                string = null;
            }
            // A null string, as when remoteConfig is absent, yields null from Gson, which leads to
            // normal navigation below.
            CheckUpdate update = gson.fromJson(string, CheckUpdate.class);
            if (update != null) {
                // Both the name and the code must be at least the store's. For example, app code
                // 160 against store code 161 fails even when the names match, so the update branch
                // is taken.
                if (VersionParser.parse("1.5.1").compareTo(VersionParser.parse(update.getCurrentStoreVersionName())) >= 0
                        && Version.fromCode(160).compareTo(Version.fromCode(update.getCurrentStoreVersionCode())) >= 0) {
                    activity.observeNavigation();
                } else {
                    if (VersionParser.parse("1.5.1").compareTo(VersionParser.parse(update.getMinSupportedVersionName())) >= 0
                            && Version.fromCode(160).compareTo(Version.fromCode(update.getMinSupportedVersionCode())) >= 0) {
                        // Still supported: offer an optional update
                        activity.activityResultLauncher.launch(DialogUtils.yesNoErrorDialogIntent(activity, activity.getString(R.string.stay_updated),
                                activity.getString(R.string.current_version_of_the_app_is_not_supported),
                                activity.getString(R.string.update_now), activity.getString(R.string.no_thanks)), null);
                    } else {
                        // Below the minimum supported version, navigation is not started here and
                        // only the forced-update screen opens.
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
            // A failed fetch does not block startup.
            activity.observeNavigation();
        }
    }

    public SplashUpdateCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
