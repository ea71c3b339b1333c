package app.core

/**
 * Local side of the drugs data. Nothing is kept on the device yet: units, frequencies and
 * searches all come from the server.
 */
interface DrugsLocalSource

class DrugsLocalSourceImpl : DrugsLocalSource
