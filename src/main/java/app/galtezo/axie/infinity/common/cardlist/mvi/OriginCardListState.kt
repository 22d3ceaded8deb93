package app.galtezo.axie.infinity.common.cardlist.mvi

import app.galtezo.axie.infinity.common.cardDetail.mvi.OriginCardDetailState
import app.galtezo.axie.infinity.common.cardlist.domain.ClassOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.EnergyCostOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.PartOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.SelectableOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.SelectableOriginCardFilterGroup
import app.galtezo.axie.infinity.common.cardlist.domain.TypeOriginCardFilter

/**
 * Starts in Loading with cleared filters, no filter group opened and no card detail shown.
 */
data class OriginCardListState(
    val cardList: OriginCardListResource = OriginCardListResource.Loading,
    val cardFilters: OriginCardFilters = OriginCardFilters.initialState(),
    val openedFilter: SelectableOriginCardFilterGroup? = null,
    val cardDetail: OriginCardDetailState? = null,
) {
    /**
     * Loading and every other non-loaded state report zero, so the count reads 0 rather than
     * failing before data arrives.
     */
    val totalCardCount: Int
        get() = when (cardList) {
            is OriginCardListResource.Loaded -> cardList.allCards.size
            else -> 0
        }

    /**
     * Falls back to zero outside the loaded state, matching totalCardCount.
     */
    val filteredCardCount: Int
        get() = when (cardList) {
            is OriginCardListResource.Loaded -> cardList.filteredCards.size
            else -> 0
        }

    /**
     * Callers receive the groups in this fixed order. The text query is not in this list and is
     * checked separately.
     */
    val filtersList: List<SelectableOriginCardFilterGroup>
        get() = listOf(cardFilters.axieClass, cardFilters.axieParts, cardFilters.attackTypes, cardFilters.energyCost)

    /**
     * A query of only whitespace counts as no filter, so a blank search box alone never marks
     * filters as active.
     */
    val areSelectedFilters: Boolean
        get() = filtersList.any { it.selectedQuantity > 0 } || !cardFilters.query.isBlank()

    data class OriginCardFilters(
        val axieClass: SelectableOriginCardFilterGroup.AxieClass,
        val axieParts: SelectableOriginCardFilterGroup.Part,
        val attackTypes: SelectableOriginCardFilterGroup.Type,
        val energyCost: SelectableOriginCardFilterGroup.EnergyCost,
        val query: String
    ) {

        companion object {
            /**
             * Every option in every group starts unselected and the query starts empty, so this is
             * the cleared filter state.
             */
            fun initialState(): OriginCardFilters {
                val axieClassGroup = SelectableOriginCardFilterGroup.AxieClass(
                    listOf(
                        ClassOriginCardFilter.Aquatic,
                        ClassOriginCardFilter.Beast,
                        ClassOriginCardFilter.Bird,
                        ClassOriginCardFilter.Bug,
                        ClassOriginCardFilter.Plant,
                        ClassOriginCardFilter.Reptile
                    ).map { SelectableOriginCardFilter(false, it) }
                )
                val axiePartsGroup = SelectableOriginCardFilterGroup.Part(
                    listOf(
                        PartOriginCardFilter.Back,
                        PartOriginCardFilter.Horn,
                        PartOriginCardFilter.Mouth,
                        PartOriginCardFilter.Tail,
                        PartOriginCardFilter.Eyes,
                        PartOriginCardFilter.Ears
                    ).map { SelectableOriginCardFilter(false, it) }
                )
                val attackTypesGroup = SelectableOriginCardFilterGroup.Type(
                    listOf(
                        TypeOriginCardFilter.Attack,
                        TypeOriginCardFilter.Skill,
                        TypeOriginCardFilter.Power,
                        TypeOriginCardFilter.Secret,
                        TypeOriginCardFilter.Retain,
                        TypeOriginCardFilter.Innate,
                        TypeOriginCardFilter.Banish
                    ).map { SelectableOriginCardFilter(false, it) }
                )
                // Energy cost options are built for the values 0, 1 and 2.
                val energyCostGroup = SelectableOriginCardFilterGroup.EnergyCost(
                    listOf(
                        EnergyCostOriginCardFilter(0),
                        EnergyCostOriginCardFilter(1),
                        EnergyCostOriginCardFilter(2)
                    ).map { SelectableOriginCardFilter(false, it) }
                )
                return OriginCardFilters(
                    axieClassGroup,
                    axiePartsGroup,
                    attackTypesGroup,
                    energyCostGroup,
                    ""
                )
            }
        }
    }

    companion object {
        fun create() = CardListState()
    }
}
