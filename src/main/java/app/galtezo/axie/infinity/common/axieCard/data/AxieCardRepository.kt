/*
 * Contract for supplying AxieCard lists as a Flow, which callers collect rather than await once.
 */
package app.galtezo.axie.infinity.common.axieCard.data

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import kotlinx.coroutines.flow.Flow

interface AxieCardRepository {
    fun getCardsList(): Flow<List<AxieCard>>
}
