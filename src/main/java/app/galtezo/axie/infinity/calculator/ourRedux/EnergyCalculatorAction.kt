/*
 * Lists every action the energy calculator handles: resetting or moving to the next round, both
 * tagged with the display format; raising or lowering the total, used, gained and lost energy
 * counters; undoing the last change; and wrapping app-rating actions.
 */
package app.galtezo.axie.infinity.calculator.ourRedux

import app.galtezo.axie.infinity.calculator.analytics.CalculatorEvent
import app.galtezo.axie.infinity.common.ratings.AppRatingAction

import com.galtezo.mgframework.architecture.Prism

sealed class EnergyCalculatorAction {
    data class Reset(val format: CalculatorEvent.Format) : EnergyCalculatorAction()
    data class NextRound(val format: CalculatorEvent.Format): EnergyCalculatorAction()
    object IncrementTotalEnergy : EnergyCalculatorAction()
    object DecrementTotalEnergy : EnergyCalculatorAction()
    object IncrementUsedEnergy : EnergyCalculatorAction()
    object DecrementUsedEnergy : EnergyCalculatorAction()
    object IncrementGainedEnergy : EnergyCalculatorAction()
    object DecrementGainedEnergy : EnergyCalculatorAction()
    object IncrementLostEnergy : EnergyCalculatorAction()
    object DecrementLostEnergy : EnergyCalculatorAction()
    object UndoLastChange : EnergyCalculatorAction()

    data class AppRating(
        val action: AppRatingAction,
    ) : EnergyCalculatorAction()

    companion object {
        /**
         * A new Prism is built on each access. Embed wraps an AppRatingAction in AppRating, and
         * extract gives back the inner action for AppRating and null for every other case.
         */
        val appRating get() = Prism<EnergyCalculatorAction, AppRatingAction>(
            embed = { AppRating(it) },
            extract = { localAction ->
                when (localAction) {
                    is AppRating -> localAction.action
                    else -> null
                }
            }
        )
    }
}
