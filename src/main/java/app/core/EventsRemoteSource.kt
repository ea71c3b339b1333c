package app.core

/** Remote side of the events repository: the gateway's events API. */
class EventsRemoteSource(val eventsApi: EventsApiService)
