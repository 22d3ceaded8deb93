/*
 * Contract for supplying AxieOriginCard lists as a Flow, which callers collect rather than await
 * once.
 */
package app.galtezo.axie.infinity.common.axieCard.data

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import kotlinx.coroutines.flow.Flow

interface AxieOriginCardRepository {
    fun getCardsList(): Flow<List<AxieOriginCard>>
}
