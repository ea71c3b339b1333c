/*
 * Provider that creates a new ElapsedRealtimeClock on every get call; Holder exposes one shared
 * provider.
 */
package app.core;

import javax.inject.Provider;

public final class ElapsedRealtimeClockProvider implements Provider<ElapsedRealtimeClock> {

  @Override
  public ElapsedRealtimeClock get() {
      return new ElapsedRealtimeClock();
  }

  public static final class Holder {

      /**
       * Created when Holder is first used.
       */
      public static final ElapsedRealtimeClockProvider INSTANCE = new ElapsedRealtimeClockProvider();

  }

}
