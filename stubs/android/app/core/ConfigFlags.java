/*
 * Each constant is a bare object with no flag name or default value.
 */
package app.core;

/** Stand-in for Play-services measurement internals (not served): the measurement flag constants app.core's measurement pieces read. */
public final class ConfigFlags {
    public static final ConfigKey<Long> DEFAULT_KEY = new ConfigKey<>();
    public static final ConfigKey<Long> key = new ConfigKey<>();
    public static final ConfigKey<Long> KEY = new ConfigKey<>();
    public static final ConfigFlag<Long> longFlag = new ConfigFlag<>();
    public static final ConfigFlag<Long> firstFlag = new ConfigFlag<>();
    public static final ConfigFlag<Long> CONSENT_CHECK = new ConfigFlag<>();
    public static final ConfigFlag<Long> RESULT_KEY = new ConfigFlag<>();
    public static final ConfigFlag<Long> IDLE_THREAD_SHUTDOWN = new ConfigFlag<>();
    public static final ConfigFlag<Long> SESSION_UPDATE_NEEDS_COLLECTION = new ConfigFlag<>();
    public static final ConfigFlag<Long> ENGAGEMENT_FROM_EVENT_TIME = new ConfigFlag<>();
    public static final ConfigFlag<Long> SKIP_ENGAGEMENT_ON_RESET = new ConfigFlag<>();
    public static final ConfigFlag<Long> SESSION_TIMEOUT = new ConfigFlag<>();
    public static final ConfigFlag<Long> RECORD_BACKGROUND_STATE = new ConfigFlag<>();
    public static final ConfigFlag<Long> ENGAGEMENT_ON_BACKGROUND = new ConfigFlag<>();
}
