/*
 * Sends one JSON POST to the battle calculation endpoint under the configured base URL, and the
 * Ktor client deserializes the reply into the response DTO.
 */
package app.galtezo.axie.infinity.common.damagecalculator.data.remote

import app.galtezo.axie.infinity.common.damagecalculator.data.remote.models.DamageCalculatorBodyDto
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.models.DamageCalculatorResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

class DamageCalculatorServices(
    private val BASE_URL: String,
    private val httpClient: HttpClient,
) {

    internal suspend fun calculateDamage(body: DamageCalculatorBodyDto): DamageCalculatorResponseDto {
        return httpClient
            .post {
                // The base URL and path are joined by plain concatenation, so a base URL ending in
                // a slash produces a double slash before v1.
                url(BASE_URL + "/v1/axies/battles/calculate")
                contentType(ContentType.Application.Json)
                this.body = body
            }
    }
}
