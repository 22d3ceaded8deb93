/*
 * Suspending source that returns a complete list of AxieOriginCard per call.
 */
package app.galtezo.axie.infinity.common.axieCard.data

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard

interface OriginCardDataSource {
    suspend fun getCardList(): List<AxieOriginCard>
}
