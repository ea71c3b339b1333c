package app.core;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.auto.value.AutoValue;

/**
 * Information about the client that logs events.
 */
@AutoValue
public abstract class ClientInfo2 {

  /** The Platform for which given events are logged. */
  public enum Platform {
    /**
     * Each constant carries a fixed int code, so reordering the constants does not change the
     * values.
     */
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    private final int value;

    Platform(int value) {
      this.value = value;
    }
  }

  /**
   * Logging Platform from where the Events are logged.
   */
  public abstract Platform getPlatform();

  public abstract AndroidClientInfo getAppInfo();
}
