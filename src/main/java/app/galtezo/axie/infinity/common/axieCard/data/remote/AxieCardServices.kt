/*
 * Wraps an injected Ktor client to fetch two card lists from paths under the base URL. The
 * declared return type sets what each response body is read as.
 */
package app.galtezo.axie.infinity.common.axieCard.data.remote

import app.galtezo.axie.infinity.common.axieCard.data.remote.models.AxieCardDto
import app.galtezo.axie.infinity.common.axieCard.data.remote.models.AxieOriginCardDto
import io.ktor.client.HttpClient
import io.ktor.client.request.get

class AxieCardServices(
    private val BASE_URL: String,
    private val httpClient: HttpClient
) {
    suspend fun getAxieCards(): List<AxieCardDto> {
        // A slash is always inserted after BASE_URL, so a base ending in a slash produces a double
        // slash.
        return httpClient.get("$BASE_URL/v1/cards")
    }

    suspend fun getAxieOriginCards(): List<AxieOriginCardDto> {
        return httpClient.get("$BASE_URL/v1/cards/origin")
    }
}
