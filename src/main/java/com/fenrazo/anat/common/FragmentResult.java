/*
 * Shared string keys for fragment results that carry a prescription; the private constructor
 * leaves INSTANCE as the only object.
 */
package com.fenrazo.anat.common;

public final class FragmentResult {
  public static final String PRESCRIPTION = "prescription";

  public static final String TO_DETAILS_REQUEST_KEY = "to_details_request_key";

  public static final String TO_PRESCRIPTIONS_REQUEST_KEY = "to_prescriptions_request_code";

  public static final FragmentResult INSTANCE = new FragmentResult();

  private FragmentResult() {
  }
}
