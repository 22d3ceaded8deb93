/*
 * Sends the "remind later" rating action to the damage calculator store on each call; extending ()
 * -> Unit lets it stand in for a plain lambda.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.ratings.AppRatingAction

import com.galtezo.mgframework.architecture.Store

class AppRatingRemindLaterCallback(
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>,
) : () -> Unit {
    override fun invoke() {
        // Each call sends a new action, so two calls send two actions.
        store.send(DamageCalculatorAction.AppRating(AppRatingAction.AppRatingRemindLater))
    }
}
