/*
 * Declares an empty interface; implementing types gain no members.
 */
package app.core;

public interface Marker2 {
   }
