/*
 * Three kinds of prescription action: issue, reissue and update.
 */
package com.fenrazo.anat.common;

public enum PrescriptionTypes {
  ISSUE,
  REISSUE,
  UPDATE,
}
