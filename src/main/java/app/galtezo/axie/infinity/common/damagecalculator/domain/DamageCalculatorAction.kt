/*
 * Declares the damage calculator's actions as a sealed interface, so a `when` over
 * DamageCalculatorAction can cover every variant. Data class variants carry the axie, card,
 * ability or analytics format they act on, while object variants are parameterless signals.
 * SearchAxie and AppRating wrap actions of other types, and the companion's two Prisms convert
 * between those sub-actions and this type in both directions.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.damagecalculator.analytics.DamageCalculatorEvent
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieAbility
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage
import app.galtezo.axie.infinity.common.ratings.AppRatingAction
import com.galtezo.mgframework.architecture.Prism

sealed interface DamageCalculatorAction {
    /**
     * Pairs the axie whose damage is requested with whether a card is selected when the request is
     * made.
     */
    data class FetchAxieDamage(
        val axie: DamageCalculatorAxie,
        val isCardSelected: Boolean
    ) : DamageCalculatorAction

    data class AxieDamageSuccess(
        val axie: DamageCalculatorAxie
    ) : DamageCalculatorAction

    object ShowAxieDamageError : DamageCalculatorAction
    object HideAxieDamageError : DamageCalculatorAction
    data class SelectAxie(val axie: DamageCalculatorAxie) : DamageCalculatorAction
    data class UnSelectAxie(val axie: DamageCalculatorAxie) : DamageCalculatorAction
    data class RemoveAxie(val axie: DamageCalculatorAxie) : DamageCalculatorAction

    /**
     * The analytics format travels with the selection, as it does for ClearSelection.
     */
    data class SelectCard(
        val axieAbility: DamageCalculatorAxieAbility, val format: DamageCalculatorEvent.Format
    ) : DamageCalculatorAction

    /**
     * Identifies the axie only by its String id; the field named axieAbility holds a
     * DamageCalculatorCardDamage, the same as in RemoveAttackMultiplier.
     */
    data class AddAttackMultiplier(
        val axieId: String, val axieAbility: DamageCalculatorCardDamage
    ) : DamageCalculatorAction

    data class RemoveAttackMultiplier(
        val axieId: String, val axieAbility: DamageCalculatorCardDamage
    ) : DamageCalculatorAction

    /**
     * Carries no data, whereas ChangeApplyCardBonusesV2 scopes the change to one axie id and one
     * card damage entry.
     */
    object ChangeApplyCardBonuses : DamageCalculatorAction
    data class ChangeApplyCardBonusesV2(
        val axieId: String, val axieAbility: DamageCalculatorCardDamage
    ) : DamageCalculatorAction

    data class ClearSelection(val format: DamageCalculatorEvent.Format) : DamageCalculatorAction
    object ChangeEditMode : DamageCalculatorAction
    object GoAddAxie : DamageCalculatorAction
    object ClearSearchState : DamageCalculatorAction
    /**
     * Built and unwrapped by the searchAxie Prism in the companion.
     */
    data class SearchAxie(val action: SearchAxieDamageCalculatorAction) : DamageCalculatorAction
    data class SelectExpandCard(
        val card: DamageCalculatorCardDamage, val axie: DamageCalculatorAxie
    ) : DamageCalculatorAction

    object UnSelectExpandCard : DamageCalculatorAction
    data class AppRating(val action: AppRatingAction) : DamageCalculatorAction

    companion object {
        // Each access builds a new Prism: wraps a sub-action, or extracts it when the action matches
        val searchAxie: Prism<DamageCalculatorAction, SearchAxieDamageCalculatorAction>
            get() = Prism<DamageCalculatorAction, SearchAxieDamageCalculatorAction>(
                { DamageCalculatorAction.SearchAxie(it) },
                { action ->
                    if (action is SearchAxie) action.action
                    else null
                },
            )

        /**
         * Like searchAxie, extraction returns null for every action except AppRating, so a
         * non-matching action never throws.
         */
        val appRating: Prism<DamageCalculatorAction, AppRatingAction>
            get() = Prism<DamageCalculatorAction, AppRatingAction>(
                { DamageCalculatorAction.AppRating(it) }, { localAction ->
                    if (localAction is AppRating) localAction.action
                    else null
                }
            )
    }
}
