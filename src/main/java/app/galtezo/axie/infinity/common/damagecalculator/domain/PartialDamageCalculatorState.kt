/*
 * Bundles every field of the damage calculator state with defaults, so a state can be built from
 * any subset of values. The defaults are no axies, card bonuses off, no edit mode, no expanded
 * card, no error and no search. toDamageCalculatorState then copies the fields into a
 * DamageCalculatorState.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.ratings.AppRatingsState
import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents

data class PartialDamageCalculatorState(
    // Three empty slots, one per axie position
    val axies: List<DamageCalculatorAxie?> = List(3) { null },
    val applyCardBonuses: Boolean = false,
    val isEditMode: Boolean = false,
    val expandedCard: String? = null,
    val fetchAxieDamageErrorVisible: Boolean = false,
    val searchAxieState: PartialSearchAxieDamageCalculatorState? = null,

    val appRatingsState: AppRatingsState = AppRatingsState(
        AppRatingsEvents.Trigger.DmgCalculator
    ),
) {
    // Passes all seven fields across unchanged, so a field added to this class must also be passed
    // here or it will not reach DamageCalculatorState.
    fun toDamageCalculatorState(): DamageCalculatorState {
        return DamageCalculatorState(
            axies = axies,
            applyCardBonuses = applyCardBonuses,
            isEditMode = isEditMode,
            expandedCard = expandedCard,
            fetchAxieDamageErrorVisible = fetchAxieDamageErrorVisible,
            searchAxieState = searchAxieState,
            appRatingsState = appRatingsState
        )
    }
}
