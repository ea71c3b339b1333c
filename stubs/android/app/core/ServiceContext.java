/*
 * Creates every collaborator eagerly as a public field. Each getter or alias returns one shared
 * instance: logger() and getLogger() give the same logger, and getEventLogger() and
 * getEventRelay() give the same event logger.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for Play-services measurement internals (not served): the measurement service object (zzgd) that the copied pieces reach through under several field names (app, context, component, host). */
public class ServiceContext implements AppComponent {
    public Context context;
    public ServiceConfig config = new ServiceConfig();
    /**
     * settings begins as the same object as config. Assigning a new object to either field later
     * leaves the other pointing at the old one.
     */
    public ServiceConfig settings = config;
    public Clock clock = DefaultClock.getInstance();
    public final LoggerHelper loggerHelper = new LoggerHelper();
    public AppLogger errorLogger = new AppLogger();
    public ProcessInfoCache processInfoCache = new ProcessInfoCache();
    public SchedulerHost scheduler = new SchedulerHost();
    public final PersistedConfigState persistedConfig = new PersistedConfigState();
    public final State state = new State();
    public final Prefs prefs = new Prefs();
    public final PersistedState persistedState = new PersistedState();
    public final Cache cache = new Cache();
    public final Events events = new Events();
    public final Identity identity = new Identity();
    public final Component component = new Component();
    public final Utils utils = new Utils();
    public final Measurement measurement = new Measurement();
    public final ScreenService screenService = new ScreenService();
    public final EventLogger eventLogger = new EventLogger();
    public final ParamsProvider paramsProvider = new ParamsProvider();
    public final StatsTracker statsTracker = new StatsTracker();
    public int initCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public boolean disabled;
    public boolean dataCollectionEnabled = true;

    @Override
    public Clock getClock() {
        return clock;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SchedulerHost getScheduler() {
        return scheduler;
    }

    @Override
    public LoggerHelper getLogger() {
        return loggerHelper;
    }

    @Override
    public AppLogger getErrorLogger() {
        return errorLogger;
    }

    public LoggerHelper logger() {
        return loggerHelper;
    }

    public Prefs getPrefs() {
        return prefs;
    }

    public Prefs prefs() {
        return prefs;
    }

    public PersistedState getPersistedState() {
        return persistedState;
    }

    public PersistedConfigState getPersistedConfig() {
        return persistedConfig;
    }

    public Cache cache() {
        return cache;
    }

    public Events events() {
        return events;
    }

    public Identity identity() {
        return identity;
    }

    public Component getComponent() {
        return component;
    }

    public Utils getUtils() {
        return utils;
    }

    public Measurement getMeasurement() {
        return measurement;
    }

    public ScreenService getScreenService() {
        return screenService;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public EventLogger getEventRelay() {
        return eventLogger;
    }

    public ParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    public StatsTracker getStatsTracker() {
        return statsTracker;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isDataCollectionEnabled() {
        return dataCollectionEnabled;
    }

    public static class Value<T> {
        private T value;

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class State {
        public final BundleLogger logger = new BundleLogger();

        public BundleLogger getLogger() {
            return logger;
        }
    }

    public static class Consent {
        public boolean granted = true;

        public boolean isGranted() {
            return granted;
        }
    }

    public static class Prefs {
        public final Value<Boolean> inBackground = new Value<>();
        public final Value<String> appInstanceId = new Value<>();
        public final Consent consent = new Consent();

        public Consent storageConsent() {
            return consent;
        }
    }

    public static class PersistedState {
        public final Value<String> sessionParams = new Value<>();
        public final LongPreference sessionTimestamp = new LongPreference();
    }

    public static class Cache {
        public final Value<String> appInstanceId = new Value<>();
    }

    public static class Events {
        public void onFetchDone(BundleCallback callback, String appInstanceId) {
        }
    }

    public static class Identity {
        public String id;

        public String getId() {
            return id;
        }
    }

    public static class Component {
        public void update() {
        }
    }

    public static class Utils {
        private final Random random = new SecureRandom();

        public Random getRandom() {
            return random;
        }
    }

    public static class Measurement {
        public final Session session = new Session();
    }

    public static class Session {
        public long timestamp;

        public void updateTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public static class ScreenService {
        public Object currentScreen;

        public Object getCurrentScreen(boolean create) {
            return currentScreen;
        }
    }

    public static class EventLogger {
        public void logEvent(String origin, String name, long time, Bundle params) {
        }

        public void logEvent(String origin, String name, Bundle params) {
        }
    }

    public static class ParamsProvider {
        public Bundle getEventParams(boolean includeDebug) {
            return new Bundle();
        }
    }

    public static class StatsTracker {
        public int launches;

        public void recordLaunch() {
            launches++;
        }
    }
}
