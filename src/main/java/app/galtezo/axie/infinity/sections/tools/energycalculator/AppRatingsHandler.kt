/*
 * Asks the platform rating component to show its rating flow, then reports the outcome to the
 * energy calculator store as an app-rating completion action.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.common.ratings.AppRatingAction
import app.galtezo.axie.infinity.common.ratings.AppRatingsAndroid

import com.galtezo.mgframework.architecture.Store

class AppRatingsHandler(
    private val appRatings: AppRatingsAndroid,
    private val store: Store<EnergyCalculatorState, EnergyCalculatorAction>,
) {

    operator fun invoke() {
        // The first callback reports completion as true and the second as false; showAppRatings
        // decides which one runs.
        appRatings.showAppRatings(
            {
                store.send(
                    EnergyCalculatorAction.AppRating(AppRatingAction.AppRatingCompleted(true))
                )
            }, {
                store.send(
                    EnergyCalculatorAction.AppRating(AppRatingAction.AppRatingCompleted(false))
                )
            }
        )
    }

}
