/*
 * Formats one log message and keeps it in a persisted single-message sample, so that one
 * representative message survives across many reports. Nothing happens until the persisted config
 * is initialized. On first use the task works out whether it runs in the app's main process and
 * caches the answer. It then builds a line from a leading "2", a severity letter, a process-mode
 * char, the current quota and the formatted text. The store keeps a running count and replaces its
 * saved message with probability of about 1/(count+1).
 */
package app.core;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import com.google.android.gms.common.util.ProcessUtils;

public final class LogEventTask implements Runnable {
  public final LoggerHelper logger;
  public final int severityIndex;
  public final String template;
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;

  public LogEventTask(
      LoggerHelper logger,
      int severityIndex,
      String template,
      Object firstArg,
      Object secondArg,
      Object thirdArg) {
    this.logger = logger;
    this.severityIndex = severityIndex;
    this.template = template;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public final void run() {
    PersistedConfigState configState = logger.component.getPersistedConfig();
    // Without an initialized config there is no sample store to write to, so the message goes only
    // to the system log and is dropped.
    if (!configState.isInitialized()) {
      Log.println(Log.ERROR, logger.getTag(), "Persisted config not initialized. Not logging error/warn");
      return;
    }

    // A mode of 0 means the process kind is still unknown. The double-checked lock on the cache
    // lets only one thread compute isMainProcess.
    if (logger.mode == 0) {
      ProcessInfoCache cache = logger.component.processInfoCache;
      if (cache.isMainProcess == null) {
        synchronized (cache) {
          if (cache.isMainProcess == null) {
            ApplicationInfo appInfo = cache.component.context.getApplicationInfo();
            String currentProcessName = ProcessUtils.getMyProcessName();
            if (appInfo != null) {
              String processName = appInfo.processName;
              cache.isMainProcess = processName != null && processName.equals(currentProcessName);
            }
            // A null ApplicationInfo leaves the value unset, so the process is then treated as the
            // main one and a warning is logged.
            if (cache.isMainProcess == null) {
              cache.isMainProcess = Boolean.TRUE;
              cache.component.getLogger().warning.log("My process not in the list of running processes");
            }
          }
        }
      }
      if (cache.isMainProcess) {
        AppLogger errorLogger = logger.component.errorLogger;
        logger.mode = 'C';  // Main process mode
      } else {
        AppLogger errorLogger = logger.component.errorLogger;
        logger.mode = 'c';  // Other process mode
      }
    }

    // A negative quota refreshes the process info and resets the quota to 37000, the value that is
    // then embedded in the line.
    if (logger.quota < 0) {
      logger.component.processInfoCache.refresh();
      logger.quota = 37000;
    }

    // The index must lie in 0..8 or charAt throws. The positions line up with Android Log
    // priorities, so Log.ERROR (6) gives 'E'.
    char severityChar = "01VDIWEA?".charAt(severityIndex);
    char modeChar = logger.mode;
    long quota = logger.quota;
    
    String message = LoggerHelper.format(true, template, firstArg, secondArg, thirdArg);
    StringBuilder builder = new StringBuilder(String.valueOf(message).length() + 24);
    // For example, severity 6, mode 'C', quota 37000 and message "x" give "2EC37000:x".
    builder.append("2").append(severityChar).append(modeChar).append(quota).append(":").append(message);
    String logMessage = builder.toString();
    
    // Lines longer than 1024 characters are cut to their first 1024.
    if (logMessage.length() > 1024) {
      logMessage = logMessage.substring(0, 1024);
    }

    SampledLogStore store = configState.sampledLogStore;
    if (store != null) {
      store.prefsHolder.ensureInitialized();
      long initValue = store.prefsHolder.getPreferences().getLong(store.initKey, 0);
      // A stored zero under initKey means the store was never set up, so it is initialized before
      // the counter is read.
      if (initValue == 0) {
        store.initialize();
      }

      String msg = logMessage != null ? logMessage : "";
      long counter = store.prefsHolder.getPreferences().getLong(store.countKey, 0);

      // The first message is always kept and starts the count at 1.
      if (counter <= 0) {
        SharedPreferences.Editor editor = store.prefsHolder.getPreferences().edit();
        editor.putString(store.messageKey, msg);
        editor.putLong(store.countKey, 1);
        editor.apply();
      } else {
        long randomLong = store.prefsHolder.component.getUtils().getRandom().nextLong();
        long threshold = Long.MAX_VALUE / (counter + 1);
        SharedPreferences.Editor editor = store.prefsHolder.getPreferences().edit();
        // Clearing the sign bit makes the value uniform over 0..Long.MAX_VALUE, so it falls below
        // MAX/(counter+1) with probability of about 1/(counter+1). With counter 3, the new message
        // replaces the saved one about one time in four, which keeps each message seen so far
        // equally likely to be the one stored.
        long maskedRandom = randomLong & 0x7fffffffffffffffL;

        if (maskedRandom < threshold) {
          editor.putString(store.messageKey, msg);
        }
        // The count grows on every message, whether or not the saved message changed.
        editor.putLong(store.countKey, counter + 1);
        editor.apply();
      }
    }
  }
}
