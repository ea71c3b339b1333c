package app.core;

/** Stand-in for Play-services measurement internals (not served): the main-process check cache of the measurement logger. */
public class ProcessInfoCache {
    public Boolean isMainProcess;
    public ServiceContext component;

    public void refresh() {
        isMainProcess = null;
    }

    public boolean isEnabled(String appId, ConfigFlag<?> flag) {
        return false;
    }
}
