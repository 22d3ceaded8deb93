/*
 * Fetches one axie's info over HTTP with Ktor and returns the response body as a DTO.
 */
package app.galtezo.axie.infinity.common.axie.data.remote

import app.galtezo.axie.infinity.common.axie.data.remote.models.AxieInfoDto
import io.ktor.client.HttpClient
import io.ktor.client.request.get

const val AXIES_V1 = "/v1/axies/"

class AxieServices(
    private val BASE_URL: String,
    private val httpClient: HttpClient
) {
    suspend fun getAxieInfo(axieId: String): AxieInfoDto {
        // Pieces are joined as is, so AXIES_V1 supplies the slashes between BASE_URL and the id.
        return httpClient.get("$BASE_URL$AXIES_V1$axieId")
    }
}
