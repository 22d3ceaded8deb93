/*
 * Declares what the energy calculator needs from outside: tracking calls that return effects for
 * reset, next round and first game played, each taking a round count and a format, plus the
 * app-rating environment.
 */
package app.galtezo.axie.infinity.calculator.ourRedux

import app.galtezo.axie.infinity.calculator.analytics.CalculatorEvent
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment

import com.galtezo.mgframework.architecture.Effect

interface EnergyCalculatorEnvironment {
    fun <A> trackReset(afterRounds: Int, format: CalculatorEvent.Format): Effect<A>
    fun <A> trackNextRound(afterRounds: Int, format: CalculatorEvent.Format): Effect<A>
    fun <A> trackFirstGamePlayed(round: Int, format: CalculatorEvent.Format): Effect<A>
    val appRatingEnvironment: AppRatingEnvironment

    /**
     * This companion is empty, so extension members can be attached to it.
     */
    companion object
}
