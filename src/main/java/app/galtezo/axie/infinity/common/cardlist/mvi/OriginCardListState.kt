/*
 * Holds the state of an Origin card list screen and the reducer that changes it. The state has the
 * load status of the card list, the four selectable filter groups plus a text query, the filter
 * group currently opened, and an optional card detail. Actions that change filters or the query
 * update the state, then emit a LoadCardListFiltered action. That action runs the environment's
 * repository call on the IO scheduler and returns FilteredCardListLoaded or CardListError on the
 * main scheduler. The production environment reads every card through a
 * FilteringAxieOriginCardRepository that wraps the given repository.
 */
package app.galtezo.axie.infinity.common.cardlist.mvi

import app.galtezo.axie.infinity.common.cardDetail.mvi.OriginCardDetailState
import app.galtezo.axie.infinity.common.cardlist.domain.ClassOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.EnergyCostOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.PartOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.SelectableOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.SelectableOriginCardFilterGroup
import app.galtezo.axie.infinity.common.cardlist.domain.TypeOriginCardFilter
import app.galtezo.axie.infinity.common.axieCard.data.AxieOriginCardRepository
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.cardlist.data.FilteringAxieOriginCardRepository
import app.galtezo.axie.infinity.common.cardlist.domain.OriginCardFilter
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
 * Immutable screen state: the reducer always returns a copy and never changes it in place. A new
 * state starts in Loading, with every filter unselected, no open filter and no card detail.
 */
data class OriginCardListState(
    val cardList: OriginCardListResource = OriginCardListResource.Loading,
    val cardFilters: OriginCardFilters = OriginCardFilters.initialState(),
    val openedFilter: SelectableOriginCardFilterGroup? = null,
    val cardDetail: OriginCardDetailState? = null,
) {
    /**
     * Counts cards only after a Loaded result. Loading and Error both give 0, so a count of 0
     * alone cannot tell an empty list from a load that has not finished.
     */
    val totalCardCount: Int
        get() = when (cardList) {
            is OriginCardListResource.Loaded -> cardList.allCards.size
            else -> 0
        }

    /**
     * Counts the cards left after filtering. After CardListLoaded this equals totalCardCount,
     * because both lists hold the same list.
     */
    val filteredCardCount: Int
        get() = when (cardList) {
            is OriginCardListResource.Loaded -> cardList.filteredCards.size
            else -> 0
        }

    /**
     * The groups come in a fixed order: class, parts, types, then energy cost. areSelectedFilters
     * reads this list, so a group left out here would not count as selected.
     */
    val filtersList: List<SelectableOriginCardFilterGroup>
        get() = listOf(cardFilters.axieClass, cardFilters.axieParts, cardFilters.attackTypes, cardFilters.energyCost)

    /**
     * True if any group has a selection or the query has non-whitespace text. For example, a query
     * of "  " with no selected filters gives false.
     */
    val areSelectedFilters: Boolean
        get() = filtersList.any { it.selectedQuantity > 0 } || !cardFilters.query.isBlank()

    /**
     * The filter selections and the free-text query together. ClearAllFilters puts back
     * initialState, so the query is also reset to empty there.
     */
    data class OriginCardFilters(
        val axieClass: SelectableOriginCardFilterGroup.AxieClass,
        val axieParts: SelectableOriginCardFilterGroup.Part,
        val attackTypes: SelectableOriginCardFilterGroup.Type,
        val energyCost: SelectableOriginCardFilterGroup.EnergyCost,
        val query: String
    ) {

        companion object {
            /**
             * Builds each group with every option unselected. The order of options in each list is
             * the order they appear within their group.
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
                // Only the energy costs 0, 1 and 2 are offered. Each one wraps its cost in an
                // EnergyCostOriginCardFilter.
                val energyCostGroup = SelectableOriginCardFilterGroup.EnergyCost(
                    listOf(
                        EnergyCostOriginCardFilter(0),
                        EnergyCostOriginCardFilter(1),
                        EnergyCostOriginCardFilter(2)
                    ).map { SelectableOriginCardFilter(false, it) }
                )
                // Arguments are positional and follow the constructor order. getFiltersForApply
                // destructures in this same order.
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
        /**
         * Gives the same result as the default constructor: Loading, initial filters, nothing
         * opened.
         */
        fun create() = OriginCardListState()
    }
}

/**
 * The returned environment delegates both calls to one decorated repository, created once per call
 * to production.
 */
fun OriginCardListEnvironment.Companion.production(cardsRepository: AxieOriginCardRepository): OriginCardListEnvironment {
    // All filtering goes through this wrapper. The plain repository passed in is never called
    // directly.
    val decoratedRepository = FilteringAxieOriginCardRepository(cardsRepository)
    return object : OriginCardListEnvironment {
        // Turns the repository result into an Observable, then into an Effect. Threading is not
        // set here; the reducer sets it.
        override fun getAllCards(): Effect<List<AxieOriginCard>> {
            return decoratedRepository.getCardsList().asObservable().eraseToEffect()
        }

        // Receives the filters already reduced to the selected ones by getFiltersForApply, along
        // with the raw query text.
        override fun getFilteredCards(
            filters: List<OriginCardFilter>,
            query: String
        ): Effect<List<AxieOriginCard>> {
            return decoratedRepository.getFilteredCards(filters, query).asObservable()
                .eraseToEffect()
        }
    }
}

/**
 * Each branch returns the next state, together with either one effect or none. Effects that emit
 * an action feed it back into this reducer, so filter changes form a loop: change, then
 * LoadCardListFiltered, then FilteredCardListLoaded.
 */
val OriginCardListState.Companion.reducer: Reducer<OriginCardListState, OriginCardListAction, OriginCardListEnvironment>
    get() {
        return Reducer { state, action, environment ->

            when (action) {
                // A full reload first sets the state to Loading, so the counts read 0 until
                // CardListLoaded or CardListError arrives.
                OriginCardListAction.LoadCardList -> {
                    // onErrorReturn turns a failure into a CardListError action instead of ending
                    // with an error. The repository call runs on the IO scheduler; the resulting
                    // action is delivered on the main scheduler.
                    return@Reducer withEffect(
                        state
                            .copy(
                                cardList = OriginCardListResource.Loading
                            ),
                        environment
                            .getAllCards()
                            .map<OriginCardListAction> { list ->
                                OriginCardListAction.CardListLoaded(list)
                            }
                            .onErrorReturn { error ->
                                OriginCardListAction.CardListError(error)
                            }
                            .subscribeOn(ioScheduler)
                            .observeOn(mainScheduler)
                            .eraseToEffect()
                    )
                }
                is OriginCardListAction.LoadCardListFiltered -> {
                    // The state is passed on unchanged, with no Loading step, so the cards already
                    // shown stay visible while the filtered request runs.
                    return@Reducer withEffect(
                        state,
                        environment
                            .getFilteredCards(action.filters, action.query)
                            .run {
                                // Only ChangeQuery sets debounce to true here. All the keyed calls
                                // share the same "LoadOriginCardListFiltered" key, so typing fast
                                // triggers fewer repository calls.
                                if (action.debounce) {
                                    debounce(
                                        "LoadOriginCardListFiltered",
                                        500,
                                        ioScheduler
                                    )
                                } else {
                                    // Without debounce, the effect runs as soon as it is
                                    // dispatched.
                                    this
                                }
                            }
                            .map<OriginCardListAction> { list ->
                                OriginCardListAction.FilteredCardListLoaded(list)
                            }
                            .onErrorReturn { error ->
                                OriginCardListAction.CardListError(error)
                            }
                            .subscribeOn(ioScheduler)
                            .observeOn(mainScheduler)
                            .eraseToEffect()
                    )
                }
                is OriginCardListAction.CardListError -> {
                    // Any failure, whether from a full load or a filtered one, replaces the whole
                    // list with Error and drops the cards that were loaded.
                    return@Reducer withNoEffect(state.copy(cardList = OriginCardListResource.Error))
                }
                is OriginCardListAction.CardListLoaded -> {
                    // The full list fills both allCards and filteredCards, so filtering starts
                    // from "everything shown".
                    return@Reducer withNoEffect(
                        state.copy(
                            cardList = OriginCardListResource.Loaded(
                                action.list,
                                action.list
                            )
                        )
                    )
                }
                is OriginCardListAction.FilteredCardListLoaded -> {
                    // Keeps allCards from an earlier Loaded state. If nothing had loaded yet, the
                    // filtered list is also used as allCards. For example, 12 filtered results
                    // that arrive during Loading give totalCardCount 12 and filteredCardCount 12.
                    val newState = state.copy(
                        cardList = OriginCardListResource.Loaded(
                            when (val cardList = state.cardList) {
                                is OriginCardListResource.Loaded -> cardList.allCards
                                else -> action.list
                            },
                            action.list
                        )
                    )
                    return@Reducer withNoEffect(newState)
                }
                is OriginCardListAction.ChangeQuery -> {
                    // Only the query changes; the filter groups stay the same.
                    val newState =
                        state.copy(cardFilters = state.cardFilters.copy(query = action.query))
                    // The old and new cardFilters hold the same groups, so passing
                    // state.cardFilters gives the same filter list as newState would. The query
                    // comes from the action, and debounce is true.
                    return@Reducer withEffect(
                        newState,
                        Effect(
                            OriginCardListAction.LoadCardListFiltered(
                                getFiltersForApply(state.cardFilters),
                                action.query,
                                true
                            )
                        )
                    )
                }
                is OriginCardListAction.FilterUpdated -> {
                    // The edited group from the action replaces the group of the same kind, and
                    // the other three groups are kept. The when must be exhaustive over the four
                    // group types.
                    val newFilters = when (val filters = action.openedFilter) {
                        is SelectableOriginCardFilterGroup.Type -> {
                            state.cardFilters.copy(attackTypes = filters)
                        }
                        is SelectableOriginCardFilterGroup.AxieClass -> {
                            state.cardFilters.copy(axieClass = filters)
                        }
                        is SelectableOriginCardFilterGroup.EnergyCost -> {
                            state.cardFilters.copy(energyCost = filters)
                        }
                        is SelectableOriginCardFilterGroup.Part -> {
                            state.cardFilters.copy(axieParts = filters)
                        }
                    }
                    // Applying a filter also closes the opened filter panel.
                    val newState = state.copy(cardFilters = newFilters, openedFilter = null)
                    return@Reducer withEffect(
                        newState,
                        Effect(
                            OriginCardListAction.LoadCardListFiltered(
                                getFiltersForApply(newFilters),
                                newFilters.query
                            )
                        )
                    )
                }
                OriginCardListAction.ClearAllFilters -> {
                    // Resets every group and the query to empty in one step, so the reload asks
                    // for all cards with an empty query.
                    val newFilters = OriginCardListState.OriginCardFilters.initialState()
                    val newState = state.copy(cardFilters = newFilters)
                    // This uses the default debounce of LoadCardListFiltered, the same as
                    // FilterUpdated and ClearFilter.
                    return@Reducer withEffect(
                        newState,
                        Effect(
                            OriginCardListAction.LoadCardListFiltered(
                                getFiltersForApply(newFilters),
                                newFilters.query
                            )
                        )
                    )
                }
                is OriginCardListAction.ClearFilter -> {
                    // Only the type of action.filterGroup is used. Its own selections are ignored,
                    // and the stored group of that kind has every option set to unselected.
                    val newFilters = when (action.filterGroup) {
                        is SelectableOriginCardFilterGroup.Type -> {
                            val updatedFilters =
                                state.cardFilters.attackTypes.filters.map { filter ->
                                    filter.copy(isSelected = false)
                                }
                            state.cardFilters.copy(
                                attackTypes = state.cardFilters.attackTypes.copy(filters = updatedFilters)
                            )
                        }
                        is SelectableOriginCardFilterGroup.AxieClass -> {
                            val updatedFilters =
                                state.cardFilters.axieClass.filters.map { filter ->
                                    filter.copy(isSelected = false)
                                }
                            state.cardFilters.copy(
                                axieClass = state.cardFilters.axieClass.copy(filters = updatedFilters)
                            )
                        }
                        is SelectableOriginCardFilterGroup.EnergyCost -> {
                            val updatedFilters =
                                state.cardFilters.energyCost.filters.map { filter ->
                                    filter.copy(isSelected = false)
                                }
                            state.cardFilters.copy(
                                energyCost = state.cardFilters.energyCost.copy(filters = updatedFilters)
                            )
                        }
                        is SelectableOriginCardFilterGroup.Part -> {
                            val updatedFilters =
                                state.cardFilters.axieParts.filters.map { filter ->
                                    filter.copy(isSelected = false)
                                }
                            state.cardFilters.copy(
                                axieParts = state.cardFilters.axieParts.copy(filters = updatedFilters)
                            )
                        }
                    }
                    // Like FilterUpdated, this closes the opened filter and then reloads with the
                    // query already stored.
                    val newState = state.copy(cardFilters = newFilters, openedFilter = null)
                    return@Reducer withEffect(
                        newState,
                        Effect(
                            OriginCardListAction.LoadCardListFiltered(
                                getFiltersForApply(newFilters),
                                newFilters.query
                            )
                        )
                    )
                }
                OriginCardListAction.CloseFilter -> {
                    // Closing without applying discards any edits made in the opened group,
                    // because the stored cardFilters are left as they are.
                    return@Reducer withNoEffect(state.copy(openedFilter = null))
                }
                is OriginCardListAction.OpenFilter -> {
                    // Opening a group only records it; no data is reloaded until FilterUpdated or
                    // ClearFilter.
                    return@Reducer withNoEffect(state.copy(openedFilter = action.filterGroup))
                }
                is OriginCardListAction.SetCardDetail -> {
                    // A null card clears the detail. A non-null card gets a fresh
                    // OriginCardDetailState each time, so any earlier detail state is replaced.
                    return@Reducer withNoEffect(
                        state.copy(
                            cardDetail = action.cardDetail?.let { card ->
                                OriginCardDetailState(card)
                            }
                        )
                    )
                }
            }
        }
    }

// Collects the selected filters of every group: class, part, type, then energy cost.
private fun getFiltersForApply(cardFilters: OriginCardListState.OriginCardFilters): List<OriginCardFilter> {
    // Destructuring takes the first four constructor components, so query, the fifth, is left out.
    // Reordering OriginCardFilters' properties would change which group each name gets.
    val (axieClass, axieParts, attackTypes, energyCost) = cardFilters
    return axieClass.filters.filter { selectable -> selectable.isSelected }.map { it.cardFilter } +
            axieParts.filters.filter { selectable -> selectable.isSelected }.map { it.cardFilter } +
            attackTypes.filters.filter { selectable -> selectable.isSelected }.map { it.cardFilter } +
            energyCost.filters.filter { selectable -> selectable.isSelected }.map { it.cardFilter }
}
