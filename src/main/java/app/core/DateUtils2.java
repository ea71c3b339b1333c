package app.core;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class DateUtils2 {
	public static final DateUtils2 INSTANCE = new DateUtils2();

	static {
		new Regex("Date\\((\\d+)[([+-])(\\d{2})(\\d{2})\\)]*");
		new Regex("Date\\(([-])(\\d+)[([+-])(\\d{2})(\\d{2})\\)]*");
	}

	public static String formatDateWithDefaults(DateUtils2 dateUtils, String pattern, String format, String DATE, int i) {
		if ((i & 1) != 0) {
			pattern = "yyyy-MM-dd";
		} else {
		}
		// Bit 2 of i selects the default output format.
		if ((i & 2) != 0) {
			format = "yyyy-MM-dd";
		}
		return dateUtils.convertDateFormat(pattern, format, DATE);
	}

	/** Reformats DATE from yyyy-MM-dd to yyyy-MM-dd (the defaults). */
	public static String formatDateWithDefaults(String DATE) {
		return formatDateWithDefaults(INSTANCE, null, null, DATE, 3);
	}

	/** Reformats DATE from yyyy-MM-dd to format. */
	public static String formatDateWithDefaults(String format, String DATE) {
		return formatDateWithDefaults(INSTANCE, null, format, DATE, 1);
	}

	/** The current time. */
	public static Calendar parseCalendar() {
		return parseCalendar(INSTANCE, null, null, null, 7);
	}

	/** DATE read as yyyy-MM-dd; a null, empty or unparsable string yields the current time. */
	public static Calendar parseCalendar(String DATE) {
		return parseCalendar(INSTANCE, null, DATE, null, 5);
	}

	/** DATE read with pattern; a null, empty or unparsable string yields the current time. */
	public static Calendar parseCalendar(String pattern, String DATE) {
		return parseCalendar(INSTANCE, pattern, DATE, null, 4);
	}

	public static Calendar parseCalendar(DateUtils2 dateUtils, String pattern, String DATE, Locale locale, int i) {
		if ((i & 1) != 0) {
			pattern = "yyyy-MM-dd";
		}

		if ((i & 2) != 0) {
			DATE = null;
		}

		if ((i & 4) != 0) {
			locale = Locale.getDefault();
		} else {
		}
		Intrinsics.checkNotNullParameter(locale, "locale");
		String dateString = DATE;
		Calendar calendar;
		// A null or empty string yields the current time.
		if (dateString == null || dateString.length() == 0) {
			calendar = Calendar.getInstance();
			Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
		} else {
			try {
				calendar = Calendar.getInstance();
				calendar.setTime(new SimpleDateFormat(pattern, locale).parse(dateString));
				Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance().a\u2026rse(dateString)\n        }");
			} catch (Exception e) {
				calendar = Calendar.getInstance();
				Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
			}
		}
		return calendar;
	}

	/**
	 * Parses DATE with pattern and formats the result with toFormat, both in English. Null or
	 * empty input returns null. A ParseException escapes even though it is not declared.
	 */
	public static String convertDateFormat(String pattern, String toFormat, String DATE) {
		try {
			Intrinsics.checkNotNullParameter(pattern, "pattern");
			Intrinsics.checkNotNullParameter(toFormat, "toFormat");
			String dateString = DATE;
			if (!(dateString == null || dateString.length() == 0)) {
				// SimpleDateFormat reads S as a count of milliseconds, so six fraction digits
				// (microseconds) would move the time on by up to 16 minutes: three are read.
				if (pattern.contains(".SSSSSS")) {
					pattern = pattern.replace(".SSSSSS", ".SSS");
					dateString = dateString.replaceFirst("(\\.\\d{3})\\d{3}", "$1");
				}
				Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(dateString);
				return new SimpleDateFormat(toFormat, Locale.ENGLISH).format(date);
			}
			return null;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * j is in seconds and only minutes and seconds are shown. Example: 125 gives "02:05", and 3661
	 * drops the hour to give "01:01".
	 */
	public static String formatDuration(long j) {
		Date date = new Date(j * 1000);
		SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
		durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		String format = durationFormat.format(date);
		Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"mm:ss\"\u2026ale.ENGLISH).format(date)");
		return format;
	}

	// Rethrows checked exceptions (such as parse errors) without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
