package app.galtezo.axie.infinity.common.cardlist.mvi

import app.galtezo.axie.infinity.common.cardDetail.mvi.CardDetailState
import app.galtezo.axie.infinity.common.cardlist.domain.AttackTypeCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.ClassCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.EffectCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.EnergyCostCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.PartCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.SelectableCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.SelectableCardFilterGroup

/**
 * The defaults match create(), so CardListState() gives the same starting state.
 */
internal data class CardListState(
    val cardList: CardListResource = CardListResource.Loading,
    val cardFilters: CardFilters = CardFilters.initialState(emptyList()),
    val openedFilter: SelectableCardFilterGroup? = null,
    val cardDetail: CardDetailState? = null,
) {

  /**
   * Both counts are 0 whenever the list is not Loaded, so they cannot tell "still loading" apart
   * from "loaded but empty".
   */
  val totalCardCount: Int
    get() = when (val cardList = cardList) {
      is CardListResource.Loaded -> cardList.allCards.size
      else -> 0
    }

  val filteredCardCount: Int
    get() = when (val cardList = cardList) {
      is CardListResource.Loaded -> cardList.filteredCards.size
      else -> 0
    }

  /**
   * Built anew on every read, in a fixed order: class, part, attack type, energy cost, effect.
   */
  val filtersList: List<SelectableCardFilterGroup>
    get() = listOf(
        cardFilters.axieClass,
        cardFilters.axieParts,
        cardFilters.attackTypes,
        cardFilters.energyCost,
        cardFilters.effects
    )

  /**
   * A query of only whitespace does not count as a selected filter, so a blank search box alone
   * leaves this false.
   */
  val areSelectedFilters: Boolean
    get() = filtersList.any { it.selectedQuantity > 0 } ||
        cardFilters.query.isNotBlank()

  data class CardFilters(
      val axieClass: SelectableCardFilterGroup.AxieClass,
      val axieParts: SelectableCardFilterGroup.Part,
      val attackTypes: SelectableCardFilterGroup.AttackType,
      val energyCost: SelectableCardFilterGroup.EnergyCost,
      val effects: SelectableCardFilterGroup.Effect,
      val query: String,
  ) {

    companion object {

      /**
       * Every filter in every group starts unselected and the query starts empty.
       */
      fun initialState(
          effects: List<String>
      ): CardFilters = CardFilters(
          axieClass = SelectableCardFilterGroup.AxieClass(
              listOf(
                  ClassCardFilter.Aquatic,
                  ClassCardFilter.Beast,
                  ClassCardFilter.Bird,
                  ClassCardFilter.Bug,
                  ClassCardFilter.Plant,
                  ClassCardFilter.Reptile,
              ).map {
                SelectableCardFilter(
                    isSelected = false,
                    cardFilter = it
                ) }
          ),
          axieParts = SelectableCardFilterGroup.Part(
              listOf(
                  PartCardFilter.Back,
                  PartCardFilter.Horn,
                  PartCardFilter.Mouth,
                  PartCardFilter.Tail,
              ).map {
                SelectableCardFilter(
                    isSelected = false,
                    cardFilter = it
                ) }
          ),
          attackTypes = SelectableCardFilterGroup.AttackType(
              listOf(
                  AttackTypeCardFilter.Melee,
                  AttackTypeCardFilter.Ranged,
                  AttackTypeCardFilter.Support,
              ).map {
                SelectableCardFilter(
                    isSelected = false,
                    cardFilter = it
                ) }
          ),
          energyCost = SelectableCardFilterGroup.EnergyCost(
              listOf(
                  EnergyCostCardFilter(0),
                  EnergyCostCardFilter(1),
                  EnergyCostCardFilter(2),
              ).map {
                SelectableCardFilter(
                    isSelected = false,
                    cardFilter = it
                )
              }
          ),
          effects = SelectableCardFilterGroup.Effect(
              effects.map {
                // Each effect string becomes one unselected filter in the given order; duplicate
                // strings are not merged and give duplicate entries.
                SelectableCardFilter(
                    isSelected = false,
                    cardFilter = EffectCardFilter(it)
                )
              }
          ),
          query = ""
      )
    }
  }

  companion object {

    /**
     * Starts with an empty effect list, so the effect group holds no filters here.
     */
    fun create(): CardListState = CardListState(
        cardList = CardListResource.Loading,
        cardFilters = CardFilters.initialState(emptyList()),
        openedFilter = null,
        cardDetail = null,
    )
  }
}
