/*
 * Wraps another token manager so that each get or refresh first obtains that manager's token, then
 * exchanges it with the backend for a backend token. Each exchanged token is published through a
 * StateFlow so observers see the latest value. Errors from either step come back as a failed
 * Result instead of being thrown.
 */
package com.galtezo.mgframework.meta.remote

import io.ktor.client.HttpClient
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.DEFAULT
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

class GaltezoBackendAuthTokenManager(private val firstAuthManager: AuthTokenManager) : FullAuthTokenManager {
    /**
     * Built lazily, so no client exists until the first exchange runs.
     */
    private val authHttpClient: HttpClient by lazy {
        HttpClient {
            useBackendUrlSetting()
            install(Logging) {
                logger = Logger.DEFAULT
                // Request and response bodies carry credentials, so only request lines and statuses are logged
                level = LogLevel.INFO
            }
            releaseOnlyTakenLoggingLocks()

            install(JsonFeature) {
                // Extra fields in the response are ignored rather than failing decoding.
                serializer = KotlinxSerializer(Json { ignoreUnknownKeys = true })
            }
        }
    }

    /**
     * Holds null until an exchange succeeds or after clearToken; a failed exchange keeps the
     * previous value.
     */
    private val _currentToken = MutableStateFlow<String?>(null)
    override val currentToken: StateFlow<String?>
        get() = _currentToken

    override suspend fun getAuthToken(): Result<String> = firstAuthManager.getAuthToken().flatMap { firstAuthToken ->
        generateGaltezoToken(firstAuthToken)
    }

    override suspend fun refreshToken(): Result<String> = firstAuthManager.refreshToken().flatMap { firstAuthToken ->
        generateGaltezoToken(firstAuthToken)
    }

    /**
     * Resets only the published value; the first manager's token is left as it is.
     */
    override fun clearToken() {
        _currentToken.value = null
    }

    // Exchanges the first provider's token for a backend token and publishes it
    private suspend fun generateGaltezoToken(firstAuthToken: String): Result<String> {
        return try {
            val tokenResponse: GenerateTokenResponse = authHttpClient.post {
                url(API_GW_URL)
                contentType(ContentType.Application.Json)
                body = GenerateTokenRequest("firebase", firstAuthToken)
            }

            _currentToken.value = tokenResponse.token

            Result.success(tokenResponse.token)
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }

    /**
     * If the first manager fails, its exception is passed on unchanged and no backend request is
     * made.
     */
    private inline fun <A, B> Result<A>.flatMap(block: (A) -> Result<B>) : Result<B> = fold(
        onSuccess = block,
        onFailure = { exception ->
            Result.failure(exception)
        }
    )
}
