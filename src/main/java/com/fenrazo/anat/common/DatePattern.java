package com.fenrazo.anat.common;

/**
 * SimpleDateFormat string allowed masks.
 */
public final class DatePattern {
  public static final String DEFAULT = "yyyy-MM-dd";

  public static final String DEFAULT_DISPLAY = "dd/MM/yyyy";

  /**
   * e.g. January 2022.
   */
  public static final String MONTH_YEAR = "MMMM yyyy";

  /**
   * Uses underscores only, so the result can go into a file name. For example, 5 March 2022 at
   * 02:30 gives "05_03_2022_02_30".
   */
  public static final String PDF_TIME_FORMAT = "dd_MM_yyyy_hh_mm";

  /**
   * With SimpleDateFormat, Z reads and writes an RFC 822 offset such as +0300. The six S are
   * microseconds, which DateUtils2.convertDateFormat cuts to milliseconds before it parses.
   */
  public static final String PRESCRIPTION_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ";

  /**
   * Patterns for prescriptions.
   */
  public static final String PRESCRIPTION_TO_FORMAT = "EEEE, MMMM dd, yyyy - HH:mm";

  public static final String SEROLOGY_DISPLAYED_FORMAT = "EEEE, dd MMMM, yyyy - HH:mm";

  /**
   * Has no zone field, so parsing and formatting use the formatter's time zone.
   */
  public static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

  /**
   * e.g. 2022-01.
   */
  public static final String YEAR_MONTH = "yyyy-MM";

  public static final DatePattern INSTANCE = new DatePattern();

  private DatePattern() {
  }
}
