package app.core

/** Local side of the events repository; events are not stored on the device. */
class EventsLocalSource(val preferences: PreferenceStore)
