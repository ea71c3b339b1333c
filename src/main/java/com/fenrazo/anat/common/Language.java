/*
 * Two languages, each carrying a lowercase code string that getValue returns.
 */
package com.fenrazo.anat.common;

public enum Language {
  AR("ar"),
  EN("en");

  private final String value;

  Language(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }
}
