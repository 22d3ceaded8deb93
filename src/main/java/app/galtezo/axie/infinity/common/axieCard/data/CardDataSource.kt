/*
 * Suspending source that returns a complete list of AxieCard per call.
 */
package app.galtezo.axie.infinity.common.axieCard.data

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

interface CardDataSource {
    suspend fun getCardList() : List<AxieCard>
}
