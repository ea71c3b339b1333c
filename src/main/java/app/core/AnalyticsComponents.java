/*
 * Builds one lazily created, process-wide holder for the session, event, config and consent
 * helpers, each given the application context and the same filter options.
 */
package app.core;

import android.content.Context;

public class AnalyticsComponents {

    /**
     * Shared singleton; it is set once by getInstance and is not cleared anywhere in this class.
     */
    public static AnalyticsComponents instance;
    public SessionHelper sessionHelper;
    public EventHelper eventHelper;
    public ConfigHelper configHelper;
    public ConsentHelper consentHelper;

    public AnalyticsComponents(Context context, FilterOptions options) {
        // The application context keeps the helpers from holding on to an activity or other
        // short-lived context.
        Context appContext = context.getApplicationContext();
        this.sessionHelper = new SessionHelper(appContext, options);
        this.eventHelper = new EventHelper(appContext, options);
        this.configHelper = new ConfigHelper(appContext, options);
        this.consentHelper = new ConsentHelper(appContext, options);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; context and options
     * passed on later calls are ignored once it exists.
     */
    public static synchronized AnalyticsComponents getInstance(Context context, FilterOptions options) {
        if (instance == null) {
            instance = new AnalyticsComponents(context, options);
        }
        return instance;
    }

}
