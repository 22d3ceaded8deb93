/*
 * Starts the rating flow through AppRatingsAndroid and reports its outcome to the damage
 * calculator store. Completion sends AppRatingCompleted(true), and an error sends
 * AppRatingCompleted(false). The class extends () -> Unit, so it can be passed as a plain
 * callback.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.ratings.AppRatingAction
import app.galtezo.axie.infinity.common.ratings.AppRatingsAndroid

import com.galtezo.mgframework.architecture.Store

class ShowAppRatingsCallback(
    private val appRatings: AppRatingsAndroid,
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>,
) : () -> Unit {
    override fun invoke() {
        appRatings.showAppRatings(
            onComplete = {
                store.send(DamageCalculatorAction.AppRating(AppRatingAction.AppRatingCompleted(true)))
            },
            onError = {
                store.send(DamageCalculatorAction.AppRating(AppRatingAction.AppRatingCompleted(false)))
            }
        )
    }
}
