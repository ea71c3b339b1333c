package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (its backend can't be reached here). There is no server: values
 * come from local defaults, set with setDefaultsAsync or, for a key not set that way, from the
 * system property "remoteconfig.&lt;key&gt;" (e.g. -Dremoteconfig.check_update={...}). fetch and
 * activate complete at once; a key without a value reads as "".
 */
public final class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final String PROPERTY_PREFIX = "remoteconfig.";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    /** Activates the local defaults; true when the active values changed. */
    public synchronized Task<Boolean> activate() {
        Map<String, String> values = new HashMap<>(defaults);
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PROPERTY_PREFIX)) {
                values.putIfAbsent(name.substring(PROPERTY_PREFIX.length()), System.getProperty(name));
            }
        }
        boolean changed = !values.equals(activated);
        activated.clear();
        activated.putAll(values);
        return com.google.android.gms.tasks.Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    /** Test hook: forgets defaults and active values. */
    public static synchronized void reset() {
        instance = null;
    }
}
