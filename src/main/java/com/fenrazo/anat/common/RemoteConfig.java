/*
 * Key names for remote configuration. @Keep stops code shrinking from removing or renaming the
 * class.
 */
package com.fenrazo.anat.common;

import androidx.annotation.Keep;

/**
 * Remote configuration keys.
 */
@Keep
public final class RemoteConfig {
  public static final String CHECK_UPDATE = "check_update";

  public static final RemoteConfig INSTANCE = new RemoteConfig();

  private RemoteConfig() {
  }
}
