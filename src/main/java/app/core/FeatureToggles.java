/*
 * Contract for a toggle that reports whether it is on and whether its state is overridden.
 */
package app.core;

public interface FeatureToggles {
    boolean isEnabled();

    boolean isOverridden();
}
