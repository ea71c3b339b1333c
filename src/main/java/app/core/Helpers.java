/*
 * Stateless static helpers for string concatenation and StringBuilder appends, small arithmetic,
 * navigation, form errors, bundle key checks, null-or-blank tests and date parsing and formatting.
 * Date methods build a new SimpleDateFormat on each call. The parsing methods return null rather
 * than throwing when the text is missing or cannot be parsed.
 */
package app.core;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.anat.domain.identity.model.FormError;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class Helpers {
  /**
   * Example: value 5, a 2, b 3, c 1 gives (5 - 2) * 3 + 1 = 10.
   */
  public static float lerpScaled(float value, float a, float b, float c) {
    return (value - a) * b + c;
  }

  /**
   * Integer.hashCode returns the value itself; e.g. value 3, h 4, multiplier 31 gives 217.
   */
  public static int hashMix(int value, int h, int multiplier) {
    return (Integer.hashCode(value) + h) * multiplier;
  }

  public static String concatFragment(String s1, Fragment value, String s2) {
    return s1 + value + s2;
  }

  public static String concatObject(String s, Object value) {
    return s + value;
  }

  public static String concat2(String s1, String s2) {
    return s1 + s2;
  }

  public static String concat3(String s1, String s2, String s3) {
    return s1 + s2 + s3;
  }

  public static String concatType(String s, Type t) {
    return s + t;
  }

  /**
   * The passed builder is mutated and its whole contents are returned, including anything appended
   * before this call.
   */
  public static String appendIntAndString(StringBuilder builder, int value, String s) {
    builder.append(value).append(s);
    return builder.toString();
  }

  public static String appendFragmentAndString(StringBuilder builder, Fragment value, String s) {
    builder.append(value).append(s);
    return builder.toString();
  }

  public static String appendTwoStrings(StringBuilder builder, String s1, String s2) {
    builder.append(s1).append(s2);
    return builder.toString();
  }

  public static String appendListAndString(StringBuilder builder, List<?> value, String s) {
    builder.append(value).append(s);
    return builder.toString();
  }

  public static String appendBooleanAndString(StringBuilder builder, boolean value, String s) {
    builder.append(value).append(s);
    return builder.toString();
  }

  /**
   * Multiplies before dividing with int truncation, so 7, 3, 2, 1 gives 21 / 2 = 10, then 11; a
   * large product can overflow before the division.
   */
  public static int scaleDivideOffset(int value, int multiplier, int divisor, int offset) {
    return value * multiplier / divisor + offset;
  }

  public static StringBuilder newBuilder(String prefix) {
    return new StringBuilder().append(prefix);
  }

  public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
    return new StringBuilder().append(prefix).append(value).append(suffix);
  }

  public static StringBuilder newBuilderWithThree(String s1, String s2, String s3) {
    return new StringBuilder().append(s1).append(s2).append(s3);
  }

  /**
   * Always passes an empty Bundle, so the destination receives no arguments.
   */
  public static void navigateTo(NavController nav, int id, NavOptions options) {
    nav.navigate(id, new Bundle(), options);
  }

  public static void showFormError(TextInputLayout til, String label, FormError error,
      Fragment fragment) {
    // Throws a NullPointerException naming label when the layout is null, before any error text is
    // set.
    Intrinsics.checkNotNullExpressionValue(til, label);
    // The message is resolved from the error's string resource id through the fragment, so the
    // fragment must be attached to a context.
    til.setError(fragment.getString(error.getMsgRrsId()));
  }

  public static boolean bundleHasKey(Bundle bundle, String label, Class<?> cls, String key) {
    Intrinsics.checkNotNullParameter(bundle, label);
    // The bundle's class loader is set first so that containsKey, which unparcels the bundle, can
    // resolve classes from cls's loader.
    bundle.setClassLoader(cls.getClassLoader());
    return bundle.containsKey(key);
  }

  public static String appendRecyclerState(RecyclerView rv, StringBuilder builder) {
    builder.append(rv);
    return builder.toString();
  }

  public static String appendClassName(Class<?> cls, StringBuilder builder, String s) {
    builder.append(cls.getName()).append(s);
    return builder.toString();
  }

  public static String appendClassSimpleNames(Class<?> cls, StringBuilder builder, String s1, String s2) {
    // The simple name is written twice, around s1.
    builder.append(cls.getSimpleName()).append(s1).append(cls.getSimpleName()).append(s2);
    return builder.toString();
  }

  public static String concatInt(String s, int value) {
    return s + value;
  }

  public static String concatIntBetween(String s1, int value, String s2) {
    return s1 + value + s2;
  }

  public static String concatTwoInts(String s1, int value1, String s2, int value2) {
    return s1 + value1 + s2 + value2;
  }

  public static String concatLong(String s, long value) {
    return s + value;
  }

  /** The first text unless it is null or blank, else the second. */
  public static String firstNonBlank(String first, String second) {
    // Blank means empty after trim(); e.g. "  " with "x" returns "x".
    return first != null && !first.trim().isEmpty() ? first : second;
  }

  /** True for null and for a blank text. */
  public static boolean isNull(Object value) {
    // Non-text objects count as null only when actually null.
    return value == null || (value instanceof CharSequence && value.toString().trim().isEmpty());
  }

  public static boolean isNotNull(Object value) {
    return !isNull(value);
  }

  /** Parses a server date-time (yyyy-MM-dd'T'HH:mm:ss, no zone); null when absent or malformed. */
  public static java.util.Date parseDate(String value) {
    if (isNull(value)) {
      return null;
    }
    try {
      // The formatter is lenient and uses the device's default time zone because the pattern has
      // none. parse(String) may stop before trailing text without failing.
      return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.ENGLISH).parse(value);
    } catch (java.text.ParseException e) {
      return null;
    }
  }

  /** The time of day of a date, e.g. "09:00 AM"; null for no date. */
  public static String formatDateParts(java.util.Date date) {
    if (date == null) {
      return null;
    }
    // "hh" is the 12-hour clock and "a" the AM/PM marker, both rendered in the app's current
    // locale.
    return new java.text.SimpleDateFormat("hh:mm a", CommonUtilsKt.currentLocale()).format(date);
  }

  /** Day, short month name and year of a date text in the given pattern; null when absent or malformed. */
  public static kotlin.Triple<String, String, String> splitDate(String value, java.util.Locale locale, String pattern) {
    if (isNull(value)) {
      return null;
    }
    try {
      // The input is read with ENGLISH month and day names, while the three outputs use the
      // caller's locale; e.g. "2021-03-05" with "yyyy-MM-dd" in English gives ("5", "Mar",
      // "2021").
      java.util.Date date = new java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH).parse(value);
      return new kotlin.Triple<>(new java.text.SimpleDateFormat("d", locale).format(date),
          new java.text.SimpleDateFormat("MMM", locale).format(date),
          new java.text.SimpleDateFormat("yyyy", locale).format(date));
    } catch (java.text.ParseException e) {
      return null;
    }
  }

  /** Whether the array holds the element (equals). */
  public static boolean containsElement(String[] array, String element) {
    // Matching uses equals, so a null element matches a null entry; a null array throws.
    return java.util.Arrays.asList(array).contains(element);
  }

  /** A date text read with one pattern and written with another; null when absent or malformed. */
  public static String reformatDate(String value, java.util.Locale locale, String fromPattern, String toPattern) {
    // Only null and empty are short-circuited here; blank text reaches the parser, fails and
    // returns null.
    if (value == null || value.isEmpty()) {
      return null;
    }
    try {
      java.util.Date date = new java.text.SimpleDateFormat(fromPattern, java.util.Locale.ENGLISH).parse(value);
      return new java.text.SimpleDateFormat(toPattern, locale).format(date);
    } catch (java.text.ParseException e) {
      return null;
    }
  }

  /** Whole days from now until the date (negative once it has passed). */
  public static int calculateDaysLeft(java.util.Calendar date) {
    // toDays truncates toward zero, so 36 hours ahead gives 1 and 12 hours past gives 0.
    return (int) java.util.concurrent.TimeUnit.MILLISECONDS.toDays(date.getTimeInMillis() - System.currentTimeMillis());
  }

  /** The date as yyyy-MM-dd; null for no date. */
  public static String getFormattedDate(java.util.Calendar date) {
    if (date == null) {
      return null;
    }
    // Formats the instant in the formatter's default time zone, not the Calendar's own zone.
    return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(date.getTime());
  }
}
