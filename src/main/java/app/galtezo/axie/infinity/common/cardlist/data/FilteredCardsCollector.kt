/*
 * Narrows each card list from an upstream flow to the cards that match a set of filters and an
 * optional text query, then passes the result on to a downstream collector. Filters are split by
 * kind into OR groups, and only the non-empty groups are joined into one AND filter. The filters
 * and query are fixed at construction, so every list from upstream is filtered the same way.
 */
package app.galtezo.axie.infinity.common.cardlist.data

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.cardlist.domain.AndCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.AttackTypeCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.CardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.ClassCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.EffectCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.EnergyCostCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.OrCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.PartCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.QueryCardFilter
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredCardsCollector(
    private val collector: FlowCollector<List<AxieCard>>,
    private val filters: List<CardFilter>,
    private val query: String,
) : FlowCollector<List<AxieCard>> {
    // Filters of the same kind are OR-ed, the resulting groups are AND-ed.
    override suspend fun emit(value: List<AxieCard>) {
        // Stays as the input list unless at least one group exists, so with no filters and an
        // empty query the list is forwarded unchanged.
        var cards = value
        // Groups are added in a fixed order: class, part, attack type, energy cost, effect, then
        // query. A kind with no selected filters adds no group, so it places no limit on the
        // cards.
        val orFilters = mutableListOf<OrCardFilter>()

        // A filter that is none of the five kinds below is not picked up by any group. For
        // example, filters [class A, class B, part X] give two groups, {A, B} and {X}.
        val classOrFilter = OrCardFilter(filters.filterIsInstance<ClassCardFilter>())
        if (classOrFilter.filters.isNotEmpty()) orFilters.add(classOrFilter)

        val partOrFilter = OrCardFilter(filters.filterIsInstance<PartCardFilter>())
        if (partOrFilter.filters.isNotEmpty()) orFilters.add(partOrFilter)

        val attackTypeOrFilter = OrCardFilter(filters.filterIsInstance<AttackTypeCardFilter>())
        if (attackTypeOrFilter.filters.isNotEmpty()) orFilters.add(attackTypeOrFilter)

        val energyCostOrFilter = OrCardFilter(filters.filterIsInstance<EnergyCostCardFilter>())
        if (energyCostOrFilter.filters.isNotEmpty()) orFilters.add(energyCostOrFilter)

        val effectOrFilter = OrCardFilter(filters.filterIsInstance<EffectCardFilter>())
        if (effectOrFilter.filters.isNotEmpty()) orFilters.add(effectOrFilter)

        // The query is wrapped in a one-member OR group so it fits the list type that
        // AndCardFilter takes.
        if (query.isNotEmpty()) orFilters.add(OrCardFilter(listOf(QueryCardFilter(query))))

        val andFilter = AndCardFilter(orFilters)
        if (andFilter.filters.isNotEmpty()) cards = andFilter.filterCards(cards)

        // One list is emitted for each list from upstream, even when the filtered list is empty.
        collector.emit(cards)
    }
}
