package app.core;

import android.content.Context;
import android.content.Intent;

/** Stand-in for WorkManager's CommandHandler.createDelayMetIntent under the name app.core.AlarmScheduler calls (in work-runtime 2.7.1 it is package-private): the delay-met intent for the system alarm service. */
public final class AlarmIntents {
    public static Intent createAlarmIntent(Context context, String workSpecId) {
        Intent intent = new Intent("ACTION_DELAY_MET");
        intent.setPackage(context.getPackageName());
        intent.putExtra("KEY_WORKSPEC_ID", workSpecId);
        return intent;
    }
}
