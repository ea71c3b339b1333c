/*
 * Enumerates four policy constants: replace, keep, append, append-or-replace.
 */
package app.core;

public enum ExistingWorkPolicy {

    REPLACE,

    KEEP,
    
    APPEND,
    
    APPEND_OR_REPLACE;
}
