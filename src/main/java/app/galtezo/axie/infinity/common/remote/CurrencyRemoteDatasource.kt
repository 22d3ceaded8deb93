/*
 * Reads the SLP price in US dollars from CoinGecko through the injected Ktor client, either once
 * or as a polling flow.
 */
package app.galtezo.axie.infinity.common.remote

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class CurrencyRemoteDatasource(
    private val httpClient: HttpClient,
) {

    /**
     * Deserializes the response into SlpToUsdCoinGecko and returns its usd field; request or parse
     * errors are thrown to the caller.
     */
    suspend fun getSlpToUsd(): Float {
        return httpClient
            .get<SlpToUsdCoinGecko>(urlString = "https://api.coingecko.com/api/v3/simple/price?ids=smooth-love-potion&vs_currencies=usd")
            .smooth_love_potion.usd
    }

    fun realtimeSlpToUsd(interval: Duration = 1.minutes): Flow<Float> = channelFlow {
        while (isClosedForSend.not()) {
            // A failed fetch is skipped; polling goes on after the interval.
            runCatching {
                getSlpToUsd()
            }.onSuccess { price ->
                send(price)
            }
            // The wait follows every attempt, so with the default interval fetches start one
            // minute plus request time apart.
            delay(interval)
        }
    }
}
