/*
 * An empty interface declaring no methods; implementing it just tags a type.
 */
package app.core;

public interface Marker3 {
}
