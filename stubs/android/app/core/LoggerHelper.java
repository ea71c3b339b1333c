package app.core;

import android.util.Log;

/** Stand-in for Play-services measurement internals (not served): the measurement logger with its severity channels and sampling state. */
public class LoggerHelper {
    public static final String TAG = "FA";
    public final LogChannel verbose = new LogChannel(TAG, Log.VERBOSE);
    public final LogChannel debug = new LogChannel(TAG, Log.DEBUG);
    public final LogChannel info = new LogChannel(TAG, Log.INFO);
    public final LogChannel warning = new LogChannel(TAG, Log.WARN);
    public final LogChannel error = new LogChannel(TAG, Log.ERROR);
    public final LogChannel errors = error;
    public final LogChannel errorLogger = error;
    public ServiceContext component;
    public char mode;
    public long quota = -1;

    public String getTag() {
        return TAG;
    }

    public static String format(boolean safe, String template, Object first, Object second, Object third) {
        StringBuilder builder = new StringBuilder(template == null ? "" : template);
        for (Object arg : new Object[] {first, second, third}) {
            if (arg != null) {
                builder.append(builder.length() == 0 ? "" : ", ").append(arg);
            }
        }
        return builder.toString();
    }
}
