package com.fenrazo.anat.common;

/**
 * Calendar counting system.
 */
public enum Chronology {
  /**
   * Ordinals follow declaration order, so reordering changes ordinal() and compareTo results.
   */
  DEFAULT,
  HIJRI,
}
