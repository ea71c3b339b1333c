package app.core;

import android.content.Context;
import android.content.Intent;

/** Stand-in for WorkManager's work-runtime (not on the class path): CommandHandler's delay-met intent for the system alarm service. */
public final class AlarmIntents {
    public static Intent createAlarmIntent(Context context, String workSpecId) {
        Intent intent = new Intent("ACTION_DELAY_MET");
        intent.setPackage(context.getPackageName());
        intent.putExtra("KEY_WORKSPEC_ID", workSpecId);
        return intent;
    }
}
