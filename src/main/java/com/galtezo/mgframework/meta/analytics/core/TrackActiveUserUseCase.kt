/*
 * Reports an active user for the configured game with a POST to the API gateway, returning
 * failures as a Result instead of throwing.
 */
package com.galtezo.mgframework.meta.analytics.core

import io.ktor.client.HttpClient
import io.ktor.client.request.post

class TrackActiveUserUseCase(
    private val apiGwBaseUrl: String,
    private val game: String,
    private val httpClient: HttpClient,
) {
    suspend operator fun invoke(): Result<Unit> {
        return runCatching {
            val url = "$apiGwBaseUrl/active-user?game=$game&product=app"
            httpClient.post<Unit>(url)
        }
    }
}
