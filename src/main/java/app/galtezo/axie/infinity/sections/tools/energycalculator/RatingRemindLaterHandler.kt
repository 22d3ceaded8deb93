/*
 * Sends the rating remind-later action to the energy calculator store, wrapped in its app-rating
 * action; because invoke has an expression body, it returns whatever send returns.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.common.ratings.AppRatingAction

import com.galtezo.mgframework.architecture.Store

class RatingRemindLaterHandler(
    private val store: Store<EnergyCalculatorState, EnergyCalculatorAction>,
) {
    operator fun invoke() =
        store.send(EnergyCalculatorAction.AppRating(AppRatingAction.AppRatingRemindLater))
}
