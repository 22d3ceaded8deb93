/*
 * Declares the two card sources the list depends on, each wrapped in an Effect: every card, or the
 * cards matching the filters and query.
 */
package app.galtezo.axie.infinity.common.cardlist.mvi

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.cardlist.domain.OriginCardFilter
import com.galtezo.mgframework.architecture.Effect

interface OriginCardListEnvironment {
    fun getAllCards(): Effect<List<AxieOriginCard>>
    fun getFilteredCards(
        filters: List<OriginCardFilter>,
        query: String
    ): Effect<List<AxieOriginCard>>

    /**
     * The empty companion lets extension members be attached to
     * OriginCardListEnvironment.Companion.
     */
    companion object
}
