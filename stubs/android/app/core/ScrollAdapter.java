/*
 * itemAt returns the start month moved forward by position months, labelled in the default locale.
 */
package app.core;

import java.util.Calendar;
import java.util.Locale;

/** Stand-in for Material's package-private MonthsPagerAdapter with its CalendarConstraints and Month, as app.core.ButtonLabelScrollListener reads them. */
public class ScrollAdapter {
    public Config config;

    public Month itemAt(int position) {
        return config.start.offset(position);
    }

    public static class Config {
        public Month start;
    }

    public static class Month {
        public final Calendar calendar;
        public final String label;

        public Month(Calendar calendar) {
            this.calendar = calendar;
            this.label = String.format(Locale.getDefault(), "%tB %<tY", calendar);
        }

        public Month offset(int months) {
            Calendar next = (Calendar) calendar.clone();
            next.add(Calendar.MONTH, months);
            return new Month(next);
        }
    }
}
