package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.ratings.AppRatingsState
import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics

import com.galtezo.mgframework.architecture.Lens

/**
 * Starts with three empty axie slots.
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
     * The setter stores only the partial state, so axiesFromProfile is dropped and rebuilt from
     * profileAxies on every get. Null search state reads as null.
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
              // Null when no profile list is available, which differs from an empty list.
              null -> null
              else -> axies.filterIsInstance<PlayerAxie>()
            }

            SearchAxieDamageCalculatorState(
              axiesFromProfile = profileAxiesSieved,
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
    val appRating: Lens<DamageCalculatorState, AppRatingsState> get() = Lens(
      get = { damageCalculatorState -> damageCalculatorState.appRatingsState },
      set = { damageCalculatorState, appRatingsState -> damageCalculatorState.copy(appRatingsState = appRatingsState) }
    )
  }

  // Empty slots count as unselected, and the first selected slot wins.
  val selectedAxie: DamageCalculatorAxie? get() = axies.firstOrNull { axie -> axie?.isSelected ?: false }
  // Sums damage slot by slot, and empty slots add zeros. zip keeps only the shorter length, so a
  // damage list under three entries shortens every later total. Example: [10,20,30] plus [1,2,3]
  // gives [11,22,33].
  val totalAxiesDamage: List<Int> get() = axies.fold(listOf(0, 0, 0)) { total, axie ->
    total.zip(axie?.damage?.totalV2 ?: listOf(0, 0, 0)) { a, b -> a + b }
  }
  val totalBonusAxiesDamage: List<Int> get() = axies.fold(listOf(0, 0, 0)) { total, axie ->
    total.zip(axie?.damage?.totalBonus ?: listOf(0, 0, 0)) { a, b -> a + b }
  }

  // profileAxies is left out of the partial state.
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
