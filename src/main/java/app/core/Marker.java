package app.core;

/** Interface with no members used to mark an object. */
public interface Marker {}
