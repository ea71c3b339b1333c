package app.core;

/** Stand-in for Play-services measurement internals (not served): the measurement configuration (zzag) queries; each flag answers its default. */
public class ServiceConfig {
    public boolean isFlagEnabled(String appId, ConfigFlag<?> flag) {
        return false;
    }

    public boolean isEnabled(String appId, ConfigFlag<?> flag) {
        return false;
    }

    public boolean getBoolean(String appId, ConfigFlag<?> flag) {
        return false;
    }

    public long getLong(String appId, ConfigFlag<?> flag) {
        return 0L;
    }

    public Object getValue(String appId, ConfigFlag<?> flag) {
        return null;
    }

    public boolean isEngagementDisabled() {
        return false;
    }

    public boolean isDebug() {
        return false;
    }
}
