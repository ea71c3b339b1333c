package app.core;

import java.util.Comparator;
import java.util.Map;

/** Orders weekday-name entries (name to Calendar.DAY_OF_WEEK) by weekday, Sunday first. */
public final class DayEntryComparator implements Comparator<Map.Entry<String, Integer>> {

  public static final DayEntryComparator INSTANCE = new DayEntryComparator();

  @Override
  public int compare(Map.Entry<String, Integer> first, Map.Entry<String, Integer> second) {
    return Integer.compare(first.getValue(), second.getValue());
  }
}
