/*
 * Configures a ktor HttpClient for the server, and the class is itself the configuration lambda,
 * so an instance can be passed where a client config block is expected. Requests get a default
 * language header, JSON goes through kotlinx.serialization, responses pass through the HTTP cache,
 * and only headers are logged. Bearer auth takes its tokens from the FullAuthTokenManager.
 */
package com.galtezo.mgframework.meta.remote

import io.ktor.client.HttpClientConfig
import io.ktor.client.features.cache.HttpCache
import io.ktor.client.features.auth.Auth
import io.ktor.client.features.auth.providers.BearerTokens
import io.ktor.client.features.auth.providers.bearer
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.DEFAULT
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.header
import kotlinx.serialization.json.Json

internal class ServerClientConfig(
    private val language: String?,
    private val authManager: FullAuthTokenManager
) : (HttpClientConfig<*>) -> Unit {

    @Suppress("LongMethod")
    override fun invoke(httpClientConfig: HttpClientConfig<*>): Unit = with(httpClientConfig) {
        defaultRequest { header("language", language) }
        useBackendUrlSetting()
        install(Logging) {
            logger = Logger.DEFAULT
            // Not the bodies: ktor 1.6's logger holds a lock until a response body is logged, so
            // a request cancelled before then (its page closed) would stall every later request.
            level = LogLevel.HEADERS
        }
        releaseOnlyTakenLoggingLocks()
        install(JsonFeature) {
            serializer = KotlinxSerializer(Json(builderAction = ServerJsonSettings))
        }

        install(HttpCache)

        install(Auth) {
            bearer {
                sendWithoutRequest(ServerSendWithoutRequest)
                loadTokens {
                    // The cached token is used when present; otherwise one is fetched, and
                    // getOrThrow turns a failed fetch into an exception that fails the token load.
                    val token = authManager.currentToken.value ?: authManager.getAuthToken().getOrThrow()
                    BearerTokens(token, token)
                }
                refreshTokens {
                    // A failed refresh throws here as well instead of yielding empty tokens.
                    val refreshedToken: String = authManager.refreshToken().getOrThrow()
                    BearerTokens(refreshedToken, refreshedToken)
                }
            }
        }
    }
}
