/*
 * Holds the damage calculator screen state for a team of axie slots and the reducer that turns
 * user actions into new state plus effects. The combined reducer lists the main reducer first,
 * then the search reducer reached through the searchAxie lens, then the app ratings reducer
 * reached through the appRating lens. Card and multiplier changes emit FetchAxieDamage, which
 * calls the environment on the io scheduler and comes back on the main scheduler as
 * AxieDamageSuccess or ShowAxieDamageError. The production environment connects the damage and
 * axie repositories and sends analytics events, which the reducer emits as fire-and-forget effects
 * computed from the slot contents.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.ratings.AppRatingsState
import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import com.galtezo.mgframework.architecture.Lens
import app.galtezo.axie.infinity.common.axie.data.AxieRepository
import app.galtezo.axie.infinity.common.axie.data.models.AxieEggInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.damagecalculator.analytics.DamageCalculatorEvent
import app.galtezo.axie.infinity.common.damagecalculator.data.DamageCalculatorRepository
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieDamage
import app.galtezo.axie.infinity.common.ratings.AppRatingAction
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.reducer
import app.galtezo.axie.infinity.common.utils.fillUntilSize
import app.galtezo.axie.infinity.common.utils.identity
import com.badoo.reaktive.observable.delay
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.meta.analytics.core.EventTracker

/**
 * A null entry in axies is an empty slot, and the default is three empty slots. searchAxieState is
 * non-null only while the add-axie search is open: GoAddAxie sets it and ClearSearchState removes
 * it. expandedCard is a single key, so at most one card is expanded at a time.
 */
data class DamageCalculatorState(
  val profileAxies: ProfileAxies = ProfileAxies.ProfileNotLinked,
  val axies: List<DamageCalculatorAxie?> = List(3) { null },
  val applyCardBonuses: Boolean = false,
  val isEditMode: Boolean = false,
  val expandedCard: String? = null,
  val fetchAxieDamageErrorVisible: Boolean = false,
  val searchAxieState: PartialSearchAxieDamageCalculatorState? = null,
  val appRatingsState: AppRatingsState = AppRatingsState(AppRatingsEvents.Trigger.DmgCalculator),
) {
  companion object {
    /**
     * get returns null whenever searchAxieState is null, so the optional search reducer does
     * nothing outside the search flow. Otherwise it builds the full search state from the stored
     * partial state plus the profile axies. set writes back only the partial state, so profile
     * axies are read-only from the search reducer's point of view. A null search state passed to
     * set closes the search.
     */
    val searchAxie: Lens<DamageCalculatorState, SearchAxieDamageCalculatorState?> get() =
      Lens(
        get = { globalState ->
          globalState.searchAxieState?.let { partialSearchAxieDamageCalculatorState ->
            val profileAxies: List<PlayerAxieBasics>? = when (globalState.profileAxies) {
              is ProfileAxies.Linked -> globalState.profileAxies.axies.getOrNull()
              ProfileAxies.ProfileNotLinked -> null
            }
            // Only fully loaded player axies can be offered for selection
            val profileAxiesSieved = when (val axies = profileAxies) {
              // Keeping null separate from an empty list lets the search state tell "no linked
              // profile or not loaded" apart from "profile has no usable axies".
              null -> null
              else -> axies.filterIsInstance<PlayerAxie>()
            }

            SearchAxieDamageCalculatorState(
              profileAxies = profileAxiesSieved,
              selectedAxiesFromProfile = partialSearchAxieDamageCalculatorState.selectedAxiesFromProfile,
              axieByIdState = partialSearchAxieDamageCalculatorState.axieByIdState,
              activeSearchType = partialSearchAxieDamageCalculatorState.activeSearchType
            )
          }
        },
        set = { globalState, searchAxieDamageCalculatorState ->
          globalState.copy(searchAxieState = searchAxieDamageCalculatorState?.toPartialState())
        }
      )
    /**
     * Focuses the app ratings sub-state so that the ratings reducer can run on it without seeing
     * the rest of the calculator state.
     */
    val appRating: Lens<DamageCalculatorState, AppRatingsState> get() = Lens(
      get = { damageCalculatorState -> damageCalculatorState.appRatingsState },
      set = { damageCalculatorState, appRatingsState -> damageCalculatorState.copy(appRatingsState = appRatingsState) }
    )
  }

  // Returns the first filled slot whose isSelected is true. Empty slots are skipped, and the
  // result is null when nothing is selected.
  val selectedAxie: DamageCalculatorAxie? get() = axies.firstOrNull { axie -> axie?.isSelected ?: false }
  // Sums the three-value totalV2 of every slot element by element, and empty slots or axies
  // without damage add zeros. For example, [10, 20, 30] and [5, 0, 5] give [15, 20, 35]. Because
  // zip stops at the shorter list, a damage list shorter than three shortens the total.
  val totalAxiesDamage: List<Int> get() = axies.fold(listOf(0, 0, 0)) { total, axie ->
    total.zip(axie?.damage?.totalV2 ?: listOf(0, 0, 0)) { a, b -> a + b }
  }
  // Same element-wise fold as totalAxiesDamage, applied to totalBonus.
  val totalBonusAxiesDamage: List<Int> get() = axies.fold(listOf(0, 0, 0)) { total, axie ->
    total.zip(axie?.damage?.totalBonus ?: listOf(0, 0, 0)) { a, b -> a + b }
  }

  // Copies every field except profileAxies into the partial form.
  fun toPartialState() = PartialDamageCalculatorState(
    axies = axies,
    applyCardBonuses = applyCardBonuses,
    isEditMode = isEditMode,
    expandedCard = expandedCard,
    fetchAxieDamageErrorVisible = fetchAxieDamageErrorVisible,
    searchAxieState = searchAxieState,
    appRatingsState = appRatingsState,
  )
}

/**
 * Slot count that AddAxies pads the incoming team up to with empty slots.
 */
const val MAX_AXIE_TEAM = 3

/**
 * Builds the runtime environment. Damage and search calls go through the repositories inside
 * suspended effects, and tracking calls go straight to the event tracker.
 */
fun DamageCalculatorEnvironment.Companion.production(
  damageCalculatorRepository: DamageCalculatorRepository,
  axiesRepository: AxieRepository,
  tracker: EventTracker,
  appRatingEnvironment: AppRatingEnvironment,
): DamageCalculatorEnvironment {
  return object : DamageCalculatorEnvironment {
    override val appRatingEnvironment = appRatingEnvironment

    override fun fetchAxieDamage(
      axie: DamageCalculatorAxie,
      isCardSelected: Boolean,
    ): Effect<DamageCalculatorAxieDamage> {
      return Effect.suspendedResult {
        // Expands each ability into as many copies as its selectedCount. For example, A at 2, B at
        // 0 and C at 1 gives [A, A, C], so the repository receives each card once per use.
        val selectedAbilities =
          axie.info.abilities.filter { ability -> ability.selectedCount > 0 }
            .flatMap { ability -> List(ability.selectedCount) { ability.ability } }
        damageCalculatorRepository.fetchAxieDamage(axie, selectedAbilities, isCardSelected)
      }
    }

    /**
     * Egg results become a failed effect carrying IllegalStateException. Any other AxieInfo passes
     * through unchanged, so callers only ever get a non-egg axie or an error.
     */
    override fun searchAxieById(axieId: String): Effect<AxieInfo> {
      return Effect.suspendedResult {
        axiesRepository.getAxieInfo(axieId)
      }.flatMap { result ->
        // Validate that it is not an axie egg
        when (result) {
          is AxieEggInfo -> Effect(IllegalStateException("Axie eggs dont work with damage calculator"))
          is AxieInfo -> Effect(result)
        }
      }
    }

    override fun trackDidChangeCard(
      axieId: String,
      selectedAxies: Int,
      activeAxies: Int,
      activeCardsAfterChange: Int,
      totalActiveCardsAfterChange: Int,
      format: DamageCalculatorEvent.Format,
    ) {
      // Forwards the counts computed by the SelectCard branch unchanged.
      tracker.trackEvent(
        DamageCalculatorEvent.DidChangeCardOnDamageCalculator(
          axieId,
          selectedAxies,
          activeAxies,
          activeCardsAfterChange,
          totalActiveCardsAfterChange,
          format
        )
      )
    }

    override fun trackDidResetDamageCalculator(
      selectedAxies: Int,
      activeAxies: Int,
      totalActiveCards: Int,
      format: DamageCalculatorEvent.Format,
    ) {
      // Forwards the counts computed by the ClearSelection branch unchanged.
      tracker.trackEvent(
        DamageCalculatorEvent.DidResetDamageCalculator(
          selectedAxies,
          activeAxies,
          totalActiveCards,
          format
        )
      )
    }
  }
}

val DamageCalculatorState.Companion.reducer: Reducer<DamageCalculatorState, DamageCalculatorAction, DamageCalculatorEnvironment>
  get() {
    return Reducer.combine(
      Reducer { state, action, env ->
        when (action) {
          // Flips the flag and does nothing else. The whole state is not recomputed.
          DamageCalculatorAction.ChangeApplyCardBonuses -> withNoEffect(
            state.copy(
              applyCardBonuses = !state.applyCardBonuses
            )
          )

          DamageCalculatorAction.ChangeEditMode -> withNoEffect(state.copy(isEditMode = !state.isEditMode))
          is DamageCalculatorAction.ClearSelection -> {
            // Reads the counts from the axies as they were before clearing, so the reset event
            // reports what was actually removed.
            val axies = state.axies
            // Keeps every slot and its selection flag, but sets each ability's count to 0 and
            // drops the computed damage.
            val clearedAxies = axies.map { axie ->
              axie?.copy(
                info = axie.info.copy(
                  abilities = axie.info.abilities.map { ability ->
                    ability.copy(
                      selectedCount = 0
                    )
                  }
                ),
                damage = null
              )
            }
            val newState = state.copy(axies = clearedAxies)

            withEffect(
              state = newState,
              effect = Effect.merge(
                Effect.fireAndForget {
                  // selectedAxies counts filled slots and activeAxies counts those with any used
                  // card. totalActiveCards sums all counts: two axies with counts [2, 0] and [1,
                  // 1] give 2 slots, 2 active axies and 3 cards.
                  val selectedAxies = axies.filterNotNull().size
                  val activeAxies = axies.filterNotNull().count { axie ->
                    axie.info.abilities.any { ability ->
                      ability.selectedCount > 0
                    }
                  }
                  val totalActiveCards =
                    axies.filterNotNull().sumOf { axie ->
                      axie.info.abilities.filter { ability ->
                        ability.selectedCount > 0
                      }.sumOf { ability ->
                        ability.selectedCount
                      }
                    }
                  env.trackDidResetDamageCalculator(
                    selectedAxies, activeAxies, totalActiveCards, action.format
                  )
                },
                Effect(DamageCalculatorAction.AppRating(AppRatingAction.CheckAppRatings)),
              )
            )
          }
          DamageCalculatorAction.ShowAxieDamageError -> {
            // Every show schedules its own hide 4000 ms later on the main scheduler. A second
            // error inside that window is therefore hidden by the first timer.
            withEffect(
              state = state.copy(fetchAxieDamageErrorVisible = true),
              effect = Effect(DamageCalculatorAction.HideAxieDamageError).delay(4000, mainScheduler).eraseToEffect()
            )
          }
          DamageCalculatorAction.HideAxieDamageError -> {
            withNoEffect(state.copy(fetchAxieDamageErrorVisible = false))
          }
          is DamageCalculatorAction.AxieDamageSuccess -> {
            // Only the damage is taken from the result, and every other field comes from the
            // current state. If two slots hold the same axie id, both get the new damage, and
            // empty slots stay null.
            val newAxies = state.axies.map { axie ->
              if (axie?.info?.axieId == action.axie.info.axieId) {
                axie?.copy(damage = action.axie.damage)
              } else {
                axie
              }
            }
            withNoEffect(
              state = state.copy(
                axies = newAxies
              )
            )
          }
          is DamageCalculatorAction.FetchAxieDamage -> {
            // Attaches the fetched damage to the axie that was sent, so the success action carries
            // the axie id needed to find its slot.
            fun fetchAxieDamage(axie: DamageCalculatorAxie, isCardSelected: Boolean): Effect<DamageCalculatorAxie> {
              return env.fetchAxieDamage(axie, isCardSelected)
                .map { axieDamage ->
                  axie.copy(damage = axieDamage)
                }
            }

            // State is left unchanged while the request runs. The repository call runs on
            // ioScheduler, the result action is delivered on mainScheduler, and any failure turns
            // into ShowAxieDamageError.
            withEffect(
              state = state,
              effect = fetchAxieDamage(action.axie, action.isCardSelected)
                .map { axie ->
                  DamageCalculatorAction.AxieDamageSuccess(axie)
                }
                .catch {
                    DamageCalculatorAction.ShowAxieDamageError
                }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .eraseToEffect()
            )
          }
          is DamageCalculatorAction.SelectAxie -> {
            // Sets isSelected to true only on slots matching the id and to false on all others, so
            // at most one distinct axie stays selected.
            val newAxies = state.axies.map { a ->
              a?.copy(isSelected = a.info.axieId == action.axie.info.axieId)
            }

            withNoEffect(state.copy(axies = newAxies))
          }
          is DamageCalculatorAction.UnSelectAxie -> {
            val newAxies = state.axies.map { a ->
              a?.copy(isSelected = false)
            }
            withNoEffect(state.copy(axies = newAxies))
          }
          is DamageCalculatorAction.SelectCard -> {
            // Requires a selected axie: first throws NoSuchElementException when no slot is
            // selected.
            val selectedAxie = state.axies.first { it?.isSelected == true }
            val newAxie = selectedAxie?.copy(
              info = selectedAxie.info.copy(
                abilities = selectedAxie.info.abilities.map { ability ->
                  if (ability.ability.name == action.axieAbility.ability.name) {
                    // Abilities are matched by name, and the count cycles 0, 1, 2, 0. For example,
                    // at 2 the next value would be 3, which is at least 3, so it wraps back to 0.
                    ability.copy(selectedCount = if (ability.selectedCount + 1 >= 3) 0 else ability.selectedCount + 1)
                  } else { ability }
                }
              )
            )
            // Every selected slot is replaced by the updated copy of the first selected axie.
            val newAxies = state.axies.map { axie ->
              if (axie?.isSelected == true) {
                newAxie
              } else {
                axie
              }
            }
            val newState = state.copy(axies = newAxies)
            withEffect(
              state = newState,
              effect = Effect.merge(
                Effect.fireAndForget {
                  // Counts are taken after the change. activeCards covers only the changed axie,
                  // and totalActiveCards covers the whole team: counts [2, 1] on the changed axie
                  // and [1] elsewhere give 3 and 4.
                  val axieId = selectedAxie?.info?.axieId.orEmpty()
                  val selectedAxies = newAxies.filterNotNull().size
                  val activeAxies = newAxies.filterNotNull().count { axie ->
                    axie.info.abilities.any { ability ->
                      ability.selectedCount > 0
                    }
                  }
                  val activeCards =
                    newAxie?.info?.abilities?.filter { ability ->
                      ability.selectedCount > 0
                    }?.sumOf { ability ->
                      ability.selectedCount
                    } ?: 0

                  val totalActiveCards =
                    newAxies.filterNotNull().sumOf { axie ->
                      axie.info.abilities.filter { ability ->
                        ability.selectedCount > 0
                      }.sumOf { ability ->
                        ability.selectedCount
                      }
                    }
                  env.trackDidChangeCard(axieId, selectedAxies, activeAxies, activeCards, totalActiveCards, action.format)
                },
                Effect(
                  DamageCalculatorAction.FetchAxieDamage(axie = newAxie!!, isCardSelected = true)
                ),
              )
            )
          }
          is DamageCalculatorAction.AddAttackMultiplier -> {
            // Finds the slot by action.axieId, and first throws when no slot matches. The copy
            // with the changed card is what the damage fetch receives, and its new damage lands
            // through AxieDamageSuccess.
            val selectedAxie = state.axies.first { it?.info?.axieId == action.axieId }
            val newAxie = selectedAxie?.copy(
              damage = selectedAxie.damage?.copy(
                cards = selectedAxie.damage.cards.map { card ->
                  if (card.id == action.axieAbility.id) {
                    card.copy(
                      attackMultiplier = card.attackMultiplier?.plus(1) ?: 1
                    )
                  } else {
                    card
                  }
                }
              )
            )
            val newAxies = state.axies.map { axie ->
              if (axie?.info?.axieId == selectedAxie?.info?.axieId) {
                selectedAxie
              } else {
                axie
              }
            }

            val newState = state.copy(axies = newAxies)
            withEffect(
              state = newState,
              effect = Effect(
                DamageCalculatorAction.FetchAxieDamage(axie = newAxie!!, isCardSelected = false)
              )
            )
          }
          is DamageCalculatorAction.RemoveAttackMultiplier -> {
            // Same lookup and fetch path as AddAttackMultiplier, but the multiplier decreases.
            val selectedAxie = state.axies.first { it?.info?.axieId == action.axieId }
            val newAxie = selectedAxie?.copy(
              damage = selectedAxie.damage?.copy(
                cards = selectedAxie.damage.cards.map { card ->
                  if (card.id == action.axieAbility.id) {
                    card.copy(
                      attackMultiplier = card.attackMultiplier?.minus(1) ?: -1
                    )
                  } else {
                    card
                  }
                }
              )
            )
            val newAxies = state.axies.map { axie ->
              if (axie?.info?.axieId == selectedAxie?.info?.axieId) {
                selectedAxie
              } else {
                axie
              }
            }

            val newState = state.copy(axies = newAxies)
            withEffect(
              state = newState,
              effect = Effect(
                DamageCalculatorAction.FetchAxieDamage(axie = newAxie!!, isCardSelected = false)
              )
            )
          }
          is DamageCalculatorAction.ChangeApplyCardBonusesV2 -> {
            // Toggles applyBonusDamage on the card whose id matches and then refetches with
            // isCardSelected set to false, the same way the multiplier branches do.
            val selectedAxie = state.axies.first { it?.info?.axieId == action.axieId }
            val newAxie = selectedAxie?.copy(
              damage = selectedAxie.damage?.copy(
                cards = selectedAxie.damage.cards.map { card ->
                  if (card.id == action.axieAbility.id) {
                    card.copy(
                      applyBonusDamage = !card.applyBonusDamage
                    )
                  } else {
                    card
                  }
                }
              )
            )
            val newAxies = state.axies.map { axie ->
              if (axie?.info?.axieId == selectedAxie?.info?.axieId) {
                selectedAxie
              } else {
                axie
              }
            }

            val newState = state.copy(axies = newAxies)
            withEffect(
              state = newState,
              effect = Effect(
                DamageCalculatorAction.FetchAxieDamage(axie = newAxie!!, isCardSelected = false)
              )
            )
          }
          is DamageCalculatorAction.SelectExpandCard -> {
            // The key comes from the axie and the card together, and it replaces any previously
            // expanded card.
            withNoEffect(
              state.copy(
                expandedCard = action.axie.getExpandedKey(action.card)
              )
            )
          }
          DamageCalculatorAction.UnSelectExpandCard -> {
            withNoEffect(
              state.copy(
                expandedCard = null
              )
            )
          }
          is DamageCalculatorAction.RemoveAxie -> {
            // Blanks the matching slot instead of removing it, so the list keeps its length and
            // the other axies keep their positions.
            val newAxies = state.axies.map { axie ->
              if (axie?.info?.axieId == action.axie.info.axieId) {
                null
              } else {
                axie
              }
            }
            withEffect(
              state = state.copy(
                axies = newAxies
              ),
              effect = if (newAxies.filterNotNull().isEmpty()) {
                Effect(DamageCalculatorAction.ChangeEditMode)
              } else {
                Effect.none()
              }
            )
          }
          DamageCalculatorAction.GoAddAxie ->  {
            // A fresh partial state makes the searchAxie lens non-null, so the search reducer
            // starts handling search actions.
            val nextState = state.copy(
              searchAxieState = PartialSearchAxieDamageCalculatorState()
            )
            withNoEffect(nextState)
          }
          DamageCalculatorAction.ClearSearchState -> {
            // Setting the search state to null turns the search reducer off again through the
            // optional lens.
            val nextState = state.copy(
              searchAxieState = null
            )
            withNoEffect(nextState)
          }
          is DamageCalculatorAction.SearchAxie -> {
            // This branch intercepts only AddAxies. Every other search action leaves the state
            // unchanged here and is handled by the pulled-back search reducer.
            when(action.action) {
              is SearchAxieDamageCalculatorAction.AddAxies -> {
                // Automatically select first axie
                val axies = action.action.axies.mapIndexed { index, axie ->
                  if (index == 0) {
                    // The whole team is replaced by the incoming axies, with only the first one
                    // marked as selected. After that, the list is padded with empty slots and the
                    // search is closed.
                    axie.copy(
                      isSelected = true
                    )
                  } else {
                    axie
                  }
                }
                val nextState = state.copy(
                  axies = axies.fillUntilSize(MAX_AXIE_TEAM) { null }
                )
                withEffect(
                  state = nextState,
                  effect = Effect(DamageCalculatorAction.ClearSearchState)
                )
              }
              else -> {
                // Nothing changes here, because the combined search reducer handles these actions
                // on its own slice of the state.
                withNoEffect(state)
              }
            }
          }
          is DamageCalculatorAction.AppRating -> {
            // Handled by the app ratings reducer
            withNoEffect(state)
          }
        }
      },
      SearchAxieDamageCalculatorState.reducer.optional()
        .pullback(
          state = DamageCalculatorState.searchAxie,
          action = DamageCalculatorAction.searchAxie,
          environment = ::identity
        ),
      AppRatingsState.reducer.pullback(
        state = DamageCalculatorState.appRating,
        action = DamageCalculatorAction.appRating,
        environment = { it.appRatingEnvironment }
      ),
    )
  }
