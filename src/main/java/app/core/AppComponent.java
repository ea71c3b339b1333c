/*
 * Supplies a clock, Android context, scheduler and two loggers to components that share them.
 */
package app.core;

import android.content.Context;
import com.google.android.gms.common.util.Clock;

public interface AppComponent {
  Clock getClock();
  
  Context getContext();
  
  SchedulerHost getScheduler();
  
  LoggerHelper getLogger();
  
  AppLogger getErrorLogger();
}
