/*
 * Does the same grouped filtering for origin cards, narrowing each list from an upstream flow
 * before passing it to a downstream collector. Filters are split by kind into OR groups for class,
 * part, type and energy cost, plus a group for the query when it is not empty. Empty groups are
 * left out, and the rest are joined into one AND filter.
 */
package app.galtezo.axie.infinity.common.cardlist.data

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.cardlist.domain.AndOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.ClassOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.EnergyCostOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.OrOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.OriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.PartOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.QueryOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.TypeOriginCardFilter
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredOriginCardsCollector(
    private val collector: FlowCollector<List<AxieOriginCard>>,
    private val filters: List<OriginCardFilter>,
    private val query: String,
) : FlowCollector<List<AxieOriginCard>> {
    // Filters of the same kind are OR-ed, the resulting groups are AND-ed.
    override suspend fun emit(value: List<AxieOriginCard>) {
        // Forwarded unchanged when no group is built, that is, when there are no matching filters
        // and the query is empty.
        var cards = value
        val orFilters = mutableListOf<OrOriginCardFilter>()

        // A filter that is none of the four kinds is not picked up by any group. For example,
        // [type T, energy 1, energy 2] gives the groups {T} and {1, 2}.
        val classOrFilter = OrOriginCardFilter(filters.filterIsInstance<ClassOriginCardFilter>())
        if (classOrFilter.filters.isNotEmpty()) orFilters.add(classOrFilter)

        val partOrFilter = OrOriginCardFilter(filters.filterIsInstance<PartOriginCardFilter>())
        if (partOrFilter.filters.isNotEmpty()) orFilters.add(partOrFilter)

        val typeOrFilter = OrOriginCardFilter(filters.filterIsInstance<TypeOriginCardFilter>())
        if (typeOrFilter.filters.isNotEmpty()) orFilters.add(typeOrFilter)

        val energyCostOrFilter = OrOriginCardFilter(filters.filterIsInstance<EnergyCostOriginCardFilter>())
        if (energyCostOrFilter.filters.isNotEmpty()) orFilters.add(energyCostOrFilter)

        // The query gets its own one-member OR group so that it is AND-ed with the other groups.
        if (query.isNotEmpty()) orFilters.add(OrOriginCardFilter(listOf(QueryOriginCardFilter(query))))

        val andFilter = AndOriginCardFilter(orFilters)
        if (andFilter.filters.isNotEmpty()) cards = andFilter.filterCards(cards)

        // Emits once for each upstream list, even when no cards match.
        collector.emit(cards)
    }
}
