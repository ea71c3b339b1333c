/*
 * Schedules and cancels exact wake-up alarms for work items. Each item is tied to an integer alarm
 * id that is stored in the work database. scheduleAlarm looks up the stored id. If one exists, it
 * cancels any alarm under that id and sets a new one. Otherwise it takes a fresh id from a counter
 * in the preference table, records the mapping, then sets the alarm. cancelAlarm and setExactAlarm
 * both rebuild the PendingIntent from the same alarm id and work-item intent, and that match is
 * what lets a cancel find the alarm an earlier set created.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.Logger;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.utils.IdGenerator;

public class AlarmScheduler {
    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void cancelAlarm(
        Context context,
        String workSpecId,
        int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context
            .getSystemService(Context.ALARM_SERVICE);
        // With FLAG_NO_CREATE, getService returns null instead of creating an intent when none
        // matches, so cancel runs only if an alarm was set under this id and intent.
        PendingIntent pendingIntent = PendingIntent
            .getService(context, alarmId, AlarmIntents.createAlarmIntent(context, workSpecId),
                PendingIntent.FLAG_NO_CREATE
            );
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(
                TAG,
                String.format(
                    "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                    workSpecId,
                    alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void scheduleAlarm(Context context, WorkManagerCore workManagerImpl,
        String workSpecId, long alarmTimeMillis) {
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        AlarmIdDaoImpl systemIdInfoDao = (AlarmIdDaoImpl) workDatabase.systemIdInfoDao();

        SystemIdInfo systemIdInfoNullable =
            systemIdInfoDao.getRecord(workSpecId);
        // Reusing the stored id keeps one alarm per work item, and the cancel clears the earlier
        // alarm before the new time is set under that id.
        if (systemIdInfoNullable != null) {
            cancelAlarm(context, workSpecId, systemIdInfoNullable.systemId);
            setExactAlarm(context, workSpecId,
                systemIdInfoNullable.systemId, alarmTimeMillis);
        } else {
            int alarmId = getNextAlarmManagerId(workDatabase);
            SystemIdInfo systemIdInfo = new SystemIdInfo(workSpecId, alarmId);
            systemIdInfoDao.insertRecord(systemIdInfo);
            setExactAlarm(context, workSpecId, alarmId, alarmTimeMillis);
        }
    }

    private static int getNextAlarmManagerId(WorkDatabase workDatabase) {
        // Holding the IdGenerator class lock inside a database transaction makes the read and the
        // increment of the counter a single step within this process, so two callers do not get
        // the same id.
        synchronized (IdGenerator.class) {
            workDatabase.beginTransaction();
            try {
                KeyValueDaoImpl preferenceDao = (KeyValueDaoImpl) workDatabase.preferenceDao();
                Long nextId = preferenceDao.getLongValue(
                    "next_alarm_manager_id");
                // A missing counter starts at 0; for example, a stored 5 returns 5 and stores 6
                // for the next caller.
                int result = nextId != null ? nextId.intValue() : 0;
                // wraps around to 0 once the int range is exhausted
                long next = (result == Integer.MAX_VALUE) ? 0 : result + 1;
                Preference idPref = new Preference("next_alarm_manager_id", (int) next);
                preferenceDao.insertEntry(idPref);
                workDatabase.setTransactionSuccessful();
                return result;
            } finally {
                workDatabase.endTransaction();
            }
        }
    }

    public static void setExactAlarm(Context context, String workSpecId,
        int alarmId,
        long alarmTimeMillis) {
        AlarmManager alarmManager = (AlarmManager)
            context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent for this id and puts the new
        // intent's extras in place of the old ones.
        PendingIntent pendingIntent = PendingIntent
            .getService(context, alarmId, AlarmIntents.createAlarmIntent(context, workSpecId),
                PendingIntent.FLAG_UPDATE_CURRENT
            );
        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTimeMillis, pendingIntent);
        }
    }
}
