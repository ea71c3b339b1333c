package app.core;

import android.util.AndroidRuntimeException;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public final class AppRuntimeException extends AndroidRuntimeException {

  /** Constructs an AppRuntimeException with the specified detail message. */
  public AppRuntimeException(String message) {
    super(message);
  }
}
