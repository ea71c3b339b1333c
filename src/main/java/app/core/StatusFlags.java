/*
 * An interface exposing four boolean status queries: availability, visibility, readiness and
 * enablement.
 */
package app.core;

public interface StatusFlags {
   boolean isAvailable();

   boolean isVisible();

   boolean isReady();

   boolean isEnabled();
}
