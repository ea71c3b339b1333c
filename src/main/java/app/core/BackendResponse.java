package app.core;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BackendResponse {
  /** Status of a response from the data backend. */
  public enum Status {
    OK,

    TRANSIENT_ERROR,

    FATAL_ERROR,
  };

  /**
   * Returns the status of this response; see {@link Status} for details.
   */
  public abstract Status getStatus();

  /**
   * Returns the time to wait before attempting the next request.
   */
  public abstract long getNextRequestWaitMillis();

  public static BackendResponse fatalError() {
    // Fatal errors carry -1 instead of a real wait time, so check the status before using the
    // value as a delay.
    return new AutoValue_BackendResponse(Status.FATAL_ERROR, -1);
  }
}
