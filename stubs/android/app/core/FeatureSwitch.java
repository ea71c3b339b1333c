package app.core;

/** Stand-in for Play-services measurement internals (not served): the boolean flag-reader interface app.core.AndroidIdDeleteFeature implements. */
public interface FeatureSwitch {
    boolean isEnabled();
}
