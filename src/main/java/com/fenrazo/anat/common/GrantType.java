/*
 * Holds the password grant-type string; INSTANCE is the only object.
 */
package com.fenrazo.anat.common;

public final class GrantType {
  public static final String PASSWORD = "password";

  public static final GrantType INSTANCE = new GrantType();

  private GrantType() {
  }
}
