/*
 * Tests the energy calculator's reducer through a Store built on stub environments: every tracking
 * hook returns Effect.none, and the rating check answers Effect(true). Each test sends actions one
 * at a time and reads currentState right after each send. The first test traces the energy
 * arithmetic and the undo history. The second checks that the rating slice changes only through
 * AppRating actions, such as the one Reset sends.
 */
package app.galtezo.axie.infinity.calculator

import app.galtezo.axie.infinity.calculator.analytics.CalculatorEvent
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorEnvironment
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.calculator.ourRedux.reducer
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EnergyCalculatorStoreTest {
    /**
     * Rating stub: checkAppRatings always yields true, so any rating check the calculator sends
     * ends with the dialog shown, which the second test relies on after Reset. Every other hook
     * yields no effect.
     */
    private val ratings = object : AppRatingEnvironment {
        override fun checkAppRatings(trigger: AppRatingsEvents.Trigger) = Effect(true)
        override fun <A> trackWillSeeAppRating(funnelId: String, trigger: AppRatingsEvents.Trigger) = Effect.none<A>()
        override fun <A> trackDidSeeAppRating(funnelId: String, willRate: AppRatingsEvents.Answer, trigger: AppRatingsEvents.Trigger) = Effect.none<A>()
        override fun <A> trackDidCompleteAppRating(funnelId: String, success: Boolean, trigger: AppRatingsEvents.Trigger) = Effect.none<A>()
        override fun <A> appRatingsCompleted() = Effect.none<A>()
        override fun <A> appRatingsNoThanks() = Effect.none<A>()
        override fun <A> appRatingsRemindLater() = Effect.none<A>()
    }

    /**
     * No-op trackers; appRatingEnvironment hands the rating stub to the rating reducer that the
     * calculator reducer pulls back into its slice.
     */
    private val environment = object : EnergyCalculatorEnvironment {
        override fun <A> trackReset(afterRounds: Int, format: CalculatorEvent.Format) = Effect.none<A>()
        override fun <A> trackNextRound(afterRounds: Int, format: CalculatorEvent.Format) = Effect.none<A>()
        override fun <A> trackFirstGamePlayed(round: Int, format: CalculatorEvent.Format) = Effect.none<A>()
        override val appRatingEnvironment = ratings
    }

    /**
     * Passed to NextRound and Reset only for the trackers, which ignore it here.
     */
    private val format = CalculatorEvent.Format.InApp

    @Test
    fun spendGainNextRoundResetAndUndo() {
        // The starting totalEnergy is 3: the second undo returns to 3 at round 1 before any
        // NextRound. Used and gained energy are counted apart from the total until NextRound folds
        // them in.
        val store = Store(EnergyCalculatorState(), EnergyCalculatorState.reducer, environment)
        repeat(2) { store.send(EnergyCalculatorAction.IncrementUsedEnergy) }
        store.send(EnergyCalculatorAction.IncrementGainedEnergy)
        // totalEnergyUpdated = 3 - 2 used + 1 gained = 2.
        assertEquals(2, store.currentState.totalEnergyUpdated)

        // 2 left plus 2 for the new round.
        store.send(EnergyCalculatorAction.NextRound(format))
        with(store.currentState) {
            assertEquals(listOf(4, 0, 0, 2), listOf(totalEnergy, usedEnergy, gainedEnergy, currentRound))
        }

        // Reset returns to the starting 3 energy at round 1.
        store.send(EnergyCalculatorAction.Reset(format))
        assertEquals(listOf(3, 1), with(store.currentState) { listOf(totalEnergy, currentRound) })

        // The first undo restores the state before Reset (4, round 2). The second restores the
        // state before NextRound, where the total was still 3 with 2 used and 1 gained.
        store.send(EnergyCalculatorAction.UndoLastChange)
        assertEquals(listOf(4, 2), with(store.currentState) { listOf(totalEnergy, currentRound) })
        store.send(EnergyCalculatorAction.UndoLastChange)
        assertEquals(listOf(3, 2, 1, 1), with(store.currentState) { listOf(totalEnergy, usedEnergy, gainedEnergy, currentRound) })
    }

    @Test
    fun ratingActionsReachOnlyTheRatingSliceThroughThePullback() {
        // IncrementLostEnergy is a calculator action, so the rating slice keeps its initial hidden
        // state.
        val store = Store(EnergyCalculatorState(), EnergyCalculatorState.reducer, environment)
        store.send(EnergyCalculatorAction.IncrementLostEnergy)
        assertFalse(store.currentState.appRatingState.showAppRatings)

        // Reset sends AppRating(CheckAppRatings); the rating reducer shows the dialog in its slice.
        store.send(EnergyCalculatorAction.Reset(format))
        // Snapshot of the shown rating slice, compared again after a later calculator action.
        val rating = store.currentState.appRatingState
        assertTrue(rating.showAppRatings)

        // After Reset the total is 3, so this raises it to 4 while the rating slice must stay
        // equal to the snapshot.
        store.send(EnergyCalculatorAction.IncrementTotalEnergy)
        assertEquals(rating, store.currentState.appRatingState)
        assertEquals(4, store.currentState.totalEnergy)
    }
}
