/*
 * Holds the card list screen's state and the reducer that drives it. The state keeps the load
 * status, five groups of selectable filters plus a text query, which group is open, and an
 * optional card detail; derived getters count cards and tell whether anything is filtering.
 * LoadCardList fetches every card through the environment, while each filter or query change
 * returns a LoadCardListFiltered effect that calls getFilteredCards with the list built by
 * getFiltersForApply and feeds FilteredCardListLoaded back. Fetches run on the io scheduler and
 * results are observed on the main scheduler. The production environment wraps an
 * AxieCardRepository in FilteringAxieCardRepository.
 */
package app.galtezo.axie.infinity.common.cardlist.mvi

import app.galtezo.axie.infinity.common.cardDetail.mvi.CardDetailState
import app.galtezo.axie.infinity.common.cardlist.domain.AttackTypeCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.ClassCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.EffectCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.EnergyCostCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.PartCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.SelectableCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.SelectableCardFilterGroup
import app.galtezo.axie.infinity.common.axieCard.data.AxieCardRepository
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.cardlist.data.FilteringAxieCardRepository
import app.galtezo.axie.infinity.common.cardlist.domain.CardFilter
import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.onErrorReturn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.debounce
import com.galtezo.mgframework.architecture.eraseToEffect

/**
 * Immutable screen state; the reducer replaces it through copy, and a null openedFilter means no
 * filter group is open.
 */
data class CardListState(
    val cardList: CardListResource = CardListResource.Loading,
    val cardFilters: CardFilters = CardFilters.initialState(emptyList()),
    val openedFilter: SelectableCardFilterGroup? = null,
    val cardDetail: CardDetailState? = null,
) {

  /**
   * Counts the unfiltered list; gives 0 while the list is Loading or after Error.
   */
  val totalCardCount: Int
    get() = when (val cardList = cardList) {
      is CardListResource.Loaded -> cardList.allCards.size
      else -> 0
    }

  /**
   * Counts the cards left after filtering; like totalCardCount it is 0 unless the list is Loaded.
   */
  val filteredCardCount: Int
    get() = when (val cardList = cardList) {
      is CardListResource.Loaded -> cardList.filteredCards.size
      else -> 0
    }

  /**
   * Fixed order of the five groups: class, parts, attack type, energy cost, effects.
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
   * True when any group reports a positive selectedQuantity or the query holds non-whitespace
   * text, so a query of only spaces counts as no filter.
   */
  val areSelectedFilters: Boolean
    get() = filtersList.any { it.selectedQuantity > 0 } ||
        cardFilters.query.isNotBlank()

  /**
   * One field per filter group plus the free-text query; getFiltersForApply reads the selected
   * entries of every group.
   */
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
       * Builds every group with nothing selected and an empty query. Class, part, attack type and
       * energy cost options are fixed here; only the effect options come from the caller, so
       * create passes an empty list and CardListLoaded fills them in later.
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
                // Each effect name becomes one EffectCardFilter in the order given, so the caller
                // decides sorting and removal of duplicates.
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
     * Starting state: list Loading, no effect options, no open group and no card detail.
     */
    fun create(): CardListState = CardListState(
        cardList = CardListResource.Loading,
        cardFilters = CardFilters.initialState(emptyList()),
        openedFilter = null,
        cardDetail = null,
    )
  }
}

/**
 * Production environment; every request goes through FilteringAxieCardRepository and each
 * repository stream is converted to a Reaktive observable and then to an Effect.
 */
fun CardListEnvironment.Companion.production(cardsRepository: AxieCardRepository): CardListEnvironment =
        object : CardListEnvironment {
            // Repository wrapper that applies filters and the search query to the card list
            private val decoratedRepository = FilteringAxieCardRepository(cardsRepository)

            // A getter, so each read builds a new Effect from a fresh getCardsList call.
            override val allCards: Effect<List<AxieCard>>
                get() = decoratedRepository.getCardsList().asObservable().eraseToEffect()

            // Passes the selected filters and the query straight to the wrapping repository.
            override fun getFilteredCards(filters: List<CardFilter>, query: String): Effect<List<AxieCard>> =
                    decoratedRepository.getFilteredCards(filters, query).asObservable().eraseToEffect()
        }

/**
 * Returns the new state with either no effect or one effect whose emitted actions come back into
 * this reducer.
 */
internal val CardListState.Companion.reducer: Reducer<CardListState, CardListAction, CardListEnvironment>
    get() = Reducer { state, action, environment ->
        when (action) {
            // Marks the list Loading before fetching; a failure becomes CardListError instead of
            // ending the stream with an error.
            CardListAction.LoadCardList ->
                withEffect(state.copy(cardList = CardListResource.Loading),
                        environment.allCards
                                .map { CardListAction.CardListLoaded(it) }
                                .onErrorReturn { CardListAction.CardListError(it) }
                                .subscribeOn(ioScheduler)
                                .observeOn(mainScheduler)
                                .eraseToEffect())
            is CardListAction.LoadCardListFiltered ->
                withEffect(state,
                        environment.getFilteredCards(action.filters, action.query)
                                .let {
                                    // When the action asks for it, the result goes through the
                                    // framework's debounce under the key "LoadCardListFiltered"
                                    // with a 500 ms window on the io scheduler; only ChangeQuery
                                    // sets this flag.
                                    if (action.debounce) it.debounce("LoadCardListFiltered", 500L, ioScheduler)
                                    else it
                                }
                                .map { CardListAction.FilteredCardListLoaded(it) }
                                .catch { CardListAction.CardListError(it) }
                                .subscribeOn(ioScheduler)
                                .observeOn(mainScheduler)
                                .eraseToEffect())
            is CardListAction.CardListError ->
                withNoEffect(state.copy(cardList = CardListResource.Error))
            is CardListAction.CardListLoaded -> withNoEffect(state.copy(cardList =
            CardListResource.Loaded(action.list, action.list),
                    cardFilters = state.cardFilters.copy(effects =
                    SelectableCardFilterGroup.Effect(
                            action.list
                                    .map { it.iconIdName }
                                    .distinct()
                                    .sorted()
                                    .map { SelectableCardFilter(false, EffectCardFilter(it)) }
                    ))))
            is CardListAction.FilteredCardListLoaded -> withNoEffect(state.run {
                // Keeps the full list from an earlier load; if none is Loaded yet, the filtered
                // result also stands in as allCards, so totalCardCount then equals
                // filteredCardCount.
                val allCards = if (state.cardList is CardListResource.Loaded) state.cardList.allCards else action.list
                val loaded = CardListResource.Loaded(allCards, action.list)
                copy(cardList = loaded)
            })
            is CardListAction.ChangeQuery -> {
                // The filter groups are untouched by a query change, so the old cardFilters give
                // the same selected filters while the query comes from the action.
                val cardFilters = state.cardFilters.copy(query = action.query)
                // The third argument turns on debounce, so typing does not start one fetch per
                // keystroke.
                withEffect(state.copy(cardFilters = cardFilters),
                        Effect(CardListAction.LoadCardListFiltered(getFiltersForApply(state.cardFilters), action.query, true)))
            }
            is CardListAction.FilterUpdated -> {
                // The edited group replaces the stored group of the same type; the other four
                // groups stay as they were.
                val cardFilters = when (action.openedFilter) {
                    is SelectableCardFilterGroup.AttackType -> state.cardFilters.copy(attackTypes = action.openedFilter)
                    is SelectableCardFilterGroup.AxieClass -> state.cardFilters.copy(axieClass = action.openedFilter)
                    is SelectableCardFilterGroup.Effect -> state.cardFilters.copy(effects = action.openedFilter)
                    is SelectableCardFilterGroup.EnergyCost -> state.cardFilters.copy(energyCost = action.openedFilter)
                    is SelectableCardFilterGroup.Part -> state.cardFilters.copy(axieParts = action.openedFilter)
                }
                // Closes the open group and reloads at once with the current query.
                withEffect(state.copy(cardFilters = cardFilters, openedFilter = null),
                        Effect(CardListAction.LoadCardListFiltered(getFiltersForApply(cardFilters), cardFilters.query)))
            }
            CardListAction.ClearAllFilters -> {
                // Rebuilds the effect options as distinct, sorted icon names from the full list,
                // or none if the list is not Loaded.
                val cards = (state.cardList as? CardListResource.Loaded)?.allCards
                        ?.map { it.iconIdName }
                        ?.distinct()
                        ?.sorted()
                        ?: emptyList()

                // initialState also resets the query to empty, so clearing everything drops the
                // search text too.
                val cardFilters = CardListState.CardFilters.initialState(cards)
                withEffect(state.copy(cardFilters = cardFilters),
                        Effect(CardListAction.LoadCardListFiltered(getFiltersForApply(cardFilters), cardFilters.query)))
            }
            is CardListAction.ClearFilter -> {
                // Only the group whose type matches action.filterGroup is unselected; its options
                // stay in place.
                val cardFilters = when (action.filterGroup) {
                    is SelectableCardFilterGroup.AttackType ->
                        state.cardFilters.copy(attackTypes = state.cardFilters.attackTypes.run {
                            // Keeps every option and only sets isSelected to false, so the group
                            // still lists the same choices.
                            copy(filters.map { it.copy(isSelected = false) })
                        })
                    is SelectableCardFilterGroup.AxieClass ->
                        state.cardFilters.copy(axieClass = state.cardFilters.axieClass.run {
                            copy(filters.map { it.copy(isSelected = false) })
                        })
                    is SelectableCardFilterGroup.Effect ->
                        state.cardFilters.copy(effects = state.cardFilters.effects.run {
                            copy(filters.map { it.copy(isSelected = false) })
                        })
                    is SelectableCardFilterGroup.EnergyCost ->
                        state.cardFilters.copy(energyCost = state.cardFilters.energyCost.run {
                            copy(filters.map { it.copy(isSelected = false) })
                        })
                    is SelectableCardFilterGroup.Part ->
                        state.cardFilters.copy(axieParts = state.cardFilters.axieParts.run {
                            copy(filters.map { it.copy(isSelected = false) })
                        })
                }
                // Like FilterUpdated, closes the open group and reloads with the current query.
                withEffect(state.copy(cardFilters = cardFilters, openedFilter = null),
                        Effect(CardListAction.LoadCardListFiltered(getFiltersForApply(cardFilters), cardFilters.query)))
            }
            CardListAction.CloseFilter -> {
                // Only hides the open group; selections made in it are not applied.
                withNoEffect(state.copy(openedFilter = null))
            }
            is CardListAction.OpenFilter -> {
                // Stores the group to show; the screen edits a copy that returns through
                // FilterUpdated.
                withNoEffect(state.copy(openedFilter = action.filterGroup))
            }
            is CardListAction.SetCardDetail -> withNoEffect(state.copy(cardDetail = action.cardDetail?.let { CardDetailState(it) }))
        }
    }

/**
 * Flattens the selected entries of every group into one list in the order class, parts, attack
 * type, energy cost, effects. Example: Beast and cost 1 selected gives [Beast,
 * EnergyCostCardFilter(1)]; with nothing selected the list is empty.
 */
private fun getFiltersForApply(cardFilters: CardListState.CardFilters) =
        cardFilters
                .run {
                    // Starts empty; each block below appends its group's selected filters.
                    var finalFilterList: List<CardFilter> = emptyList<CardFilter>()
                    axieClass.filters
                            .filter { it.isSelected }
                            .map { it.cardFilter }.let {
                                finalFilterList = finalFilterList + it
                            }
                    axieParts.filters
                            .filter { it.isSelected }
                            .map { it.cardFilter }.let {
                                finalFilterList = finalFilterList + it
                            }
                    attackTypes.filters
                            .filter { it.isSelected }
                            .map { it.cardFilter }.let {
                                finalFilterList = finalFilterList + it
                            }
                    energyCost.filters
                            .filter { it.isSelected }
                            .map { it.cardFilter }.let {
                                finalFilterList = finalFilterList + it
                            }
                    effects.filters
                            .filter { it.isSelected }
                            .map { it.cardFilter }.let {
                                finalFilterList = finalFilterList + it
                            }
                    // Result of run, returned to the caller.
                    finalFilterList
                }
