/*
 * Sends the action that hides the app rating UI to the damage calculator store on each call;
 * extending () -> Unit lets it serve as a plain lambda.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.ratings.AppRatingAction

import com.galtezo.mgframework.architecture.Store

class HideAppRatingsCallback(
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>,
) : () -> Unit {
    override fun invoke() {
        // The same wrapping the other rating callbacks use.
        store.send(DamageCalculatorAction.AppRating(AppRatingAction.HideAppRatings))
    }
}
