/*
 * Holds one shared string key; the private constructor leaves INSTANCE as the only object.
 */
package com.fenrazo.anat.common;

public final class BackStackResult {
  public static final String DRUG = "selected_drug";

  public static final BackStackResult INSTANCE = new BackStackResult();

  private BackStackResult() {
  }
}
