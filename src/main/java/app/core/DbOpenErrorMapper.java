package app.core;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

/** Transforms any Throwable thrown trying to open the Db into a SDK exception. */
public final class DbOpenErrorMapper implements DbTransactions.Transform {

  public static final DbOpenErrorMapper INSTANCE = new DbOpenErrorMapper();

  @Override
  public Object apply(Object input) {
    Throwable cause = (Throwable) input;
    // Always throws, so apply never returns. The original throwable is kept as the cause.
    throw new SynchronizationException("Timed out while trying to open db.", cause);
  }
}
