package app.core

/**
 * The identity server's two services: the authenticated identity API and the token service,
 * which runs on a client without the authenticator.
 */
class IdentityRemoteSource(
    val identityApi: PractitionerAuthApi,
    val tokenApi: RefreshTokenApiService
)
