package app.core;

/**
 * Declares two boolean checks, isEnabled and isSupported, for implementers to answer.
 */
public interface FeatureFlags {
    boolean isEnabled();

    boolean isSupported();
}
