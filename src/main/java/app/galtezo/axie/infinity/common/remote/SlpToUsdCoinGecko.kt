/*
 * Deserializes a CoinGecko price response holding a USD price under the smooth-love-potion key.
 */
package app.galtezo.axie.infinity.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlpToUsdCoinGecko(
    @SerialName("smooth-love-potion")
    val smooth_love_potion: Usd,
) {
    /**
     * Shows the JSON key, not the Kotlin property name.
     */
    override fun toString(): String = "SlpToUsdCoinGecko(smooth-love-potion=$smooth_love_potion)"

    @Serializable
    data class Usd(
        val usd: Float,
    )
}
