package app.core

/**
 * Remote side of the drugs data: the gateway's drug API.
 */
class DrugsRemoteSource(val api: DrugsApiService)
