/*
 * Posts the FCM token and the game's name as a JSON body to the gateway that isDebug selects. The
 * outcome is returned as a Result.
 */
package com.galtezo.mgframework.meta.notifications.android

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.Serializable

/**
 * Registers the device's FCM token for targetGame with the backend gateway; debug builds use the
 * staging gateway.
 */
class GaltezoGameSyncFCMToken(
    private val isDebug: Boolean,
    private val httpClient: HttpClient,
    private val targetGame: TargetGame,
) : SyncFCMToken {

    /**
     * runCatching turns any exception thrown by the request into a failed Result rather than
     * throwing it.
     */
    override suspend fun syncToken(token: String): Result<Unit> = runCatching {
        httpClient.post<Unit>(url()) {
            contentType(ContentType.Application.Json)
            // For example, the body is {"token": "<token>", "game": "axie"}.
            body = SyncFCMTokenRequest(token = token, game = targetGame.value)
        }
    }

    private fun url() =
        if (isDebug) "https://api-gw-staging.studio.example/fcm-token"
        else "https://api-gw.studio.example/fcm-token"

    /**
     * Sealed, so its objects are the only games a token can be synced for.
     */
    sealed class TargetGame(val value: String) {
        object Axie : TargetGame("axie")
    }

    @Serializable
    private data class SyncFCMTokenRequest(val token: String, val game: String)
}
