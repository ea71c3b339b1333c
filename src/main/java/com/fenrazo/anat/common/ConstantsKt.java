/*
 * Shared limits, paging sizes, request codes and text prefixes. All are compile-time constants
 * except three timeouts, which are private and read through getters.
 */
package com.fenrazo.anat.common;

public final class ConstantsKt {

  public static final int ANAT_PLATFORM = 2;

  /**
   * The three timeouts share one value, 60. Their unit is set by whatever code reads them through
   * the getters below.
   */
  private static final int CALL_TIMEOUT = 60;

  private static final int CONNECTION_TIMEOUT = 60;

  private static final int READ_TIMEOUT = 60;

  public static final int HINT_POSITION = 0;

  public static final int MAX_HEIGHT = 250;

  public static final int MAX_PREGNANCY_AGE = 52;

  public static final int MAX_PREGNANCY_WEEKS_DATE = 42;

  public static final int MAX_WEIGHT = 350;

  public static final int MIN_DOB_YEAR_SINCE_NOW = 130;

  public static final int MIN_HEIGHT = 20;

  public static final int MIN_PREGNANCY_AGE = 15;

  public static final int PAGE_INDEX = 1;

  public static final int PAGE_SIZE_DEFAULT = 1000;

  public static final int PAGE_SIZE_LIST_MEMBERSHIPS = 1000;

  public static final int PAGE_SIZE_LIST_PUBLICATIONS = 1000;

  /**
   * The PROFILE page sizes, 3 and 1, are much smaller than the LIST page sizes of 1000.
   */
  public static final int PAGE_SIZE_PROFILE_MEMBERSHIPS = 3;

  public static final int PAGE_SIZE_PROFILE_PUBLICATIONS = 1;

  public static final int REQUEST_CODE_DOB = 100;

  public static final int REQUEST_CODE_END_DATE = 96;

  public static final int REQUEST_CODE_START_DATE = 95;

  public static final int REQ_CODE_DIALOG_YES_NO = 9874;

  public static final int REQ_CODE_DIALOG_YES_NO_ERROR = 7945;

  public static final int REQ_CODE_SUBMIT_SUCCESS = 1001;

  public static final int RESEND_CODE_EXPIRATION_MINUTES = 3;

  public static final long SMS_TIMER = 3L;

  public static final int ITEM_NO_ALLERGY_SELECTED_ID = -100;

  /**
   * Country prefixes.
   */
  public static final String COUNTRY_CODE_PREFIX = "966";

  public static final String COUNTRY_CODE_PREFIX_WITH_PLUS = "+966";

  public static final String IQAMA_ID_PREFIX = "2";

  public static final String NATIONAL_ID_PREFIX = "1";

  /**
   * The lookaheads require at least one capital A to Z and one digit somewhere ahead. Then 8 to 24
   * characters of any kind must run to the end. Example: Passw0rd passes, while password1 fails
   * because it has no capital.
   */
  public static final String PASSWORD_PATTERN = "((?=.*[A-Z])(?=.*[0-9]).{8,24})$";

  public static final String PLUS_SIGN = "+";

  public static final String PRESCRIPTION_PDF_EXTENSION = ".pdf";

  public static final String PRESCRIPTION_PDF_PREFIX = "eps_prescription_";

  public static final String URL_PRIVACY_POLICY = "https://identity.portal.example/privacy-policy?application=practitioner";

  public static final String URL_TERMS_OF_USE = "https://identity.portal.example/terms-of-use?application=practitioner";

  /**
   * These getters are the only way to read the private timeouts from outside the class.
   */
  public final static int getCALL_TIMEOUT() {
    return CALL_TIMEOUT;
  }

  public final static int getCONNECTION_TIMEOUT() {
    return CONNECTION_TIMEOUT;
  }

  public final static int getREAD_TIMEOUT() {
    return READ_TIMEOUT;
  }
}
