/*
 * Models a per-match energy counter as an immutable state with an undo chain, and wires it into a
 * reducer with analytics effects. Every edit returns a copy whose lastState points at the state it
 * replaced. Undo walks back that chain one step at a time. The reducer combines the app-ratings
 * reducer, pulled back through a lens and an action prism, with a reducer for calculator actions.
 * The production environment turns round changes and resets into tracking effects and reads and
 * updates the first-game flag in the overlay settings.
 */
package app.galtezo.axie.infinity.calculator.ourRedux

import app.galtezo.axie.infinity.common.ratings.AppRatingsState
import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents
import com.galtezo.mgframework.architecture.Lens
import app.galtezo.axie.infinity.calculator.analytics.CalculatorEvent
import app.galtezo.axie.infinity.common.ratings.AppRatingAction
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.reducer
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker

data class EnergyCalculatorState(val totalEnergy: Int = 3,
                                 val usedEnergy: Int = 0,
                                 val gainedEnergy: Int = 0,
                                 val lostEnergy: Int = 0,
                                 val currentRound: Int = 1,
                                 val lastState: EnergyCalculatorState? = null,
                                 val appRatingState: AppRatingsState = AppRatingsState(AppRatingsEvents.Trigger.EnergyCalculator)) {

  /**
   * Energy available right now. Used is subtracted first, floored at 0. Gained is then added and
   * the sum capped at MAX_ENERGY, and lost is subtracted after the cap, floored at 0. Example:
   * total 5, used 7, gained 3, lost 1 gives max(5-7,0)=0, then 0+3=3, then 3-1=2. Example: total
   * 9, used 0, gained 4, lost 2 gives min(13,10)=10, then 10-2=8.
   */
  val totalEnergyUpdated : Int
    get() =
      Math.max(Math.min(Math.max(totalEnergy - usedEnergy, 0) + gainedEnergy, MAX_ENERGY) -
        lostEnergy, 0)

  fun incrementTotalEnergy(): EnergyCalculatorState {
    // Storing this as lastState makes the step undoable. The same pattern repeats in each edit
    // method below.
    return copy(totalEnergy = Math.min(this.totalEnergy + 1, MAX_ENERGY), lastState = this)
  }

  fun decreaseTotalEnergy(): EnergyCalculatorState {
    return copy(totalEnergy = Math.max(this.totalEnergy - 1, 0), lastState = this)
  }

  fun incrementUsedEnergy(): EnergyCalculatorState {
    // Used is capped at the raw totalEnergy, not at totalEnergyUpdated, so gained energy does not
    // raise this cap.
    return copy(usedEnergy = Math.min(this.usedEnergy + 1, this.totalEnergy), lastState = this)
  }

  fun decreaseUsedEnergy(): EnergyCalculatorState {
    return copy(usedEnergy = Math.max(this.usedEnergy - 1, 0), lastState = this)
  }

  fun increaseGainedEnergy(): EnergyCalculatorState {
    return copy(gainedEnergy = Math.min(this.gainedEnergy + 1, MAX_ENERGY),
      lastState = this)
  }

  fun decreaseGainedEnergy(): EnergyCalculatorState {
    return copy(gainedEnergy = Math.max(this.gainedEnergy - 1, 0), lastState = this)
  }

  fun incrementLostEnergy(): EnergyCalculatorState {
    return copy(lostEnergy = Math.min(this.lostEnergy + 1, MAX_ENERGY), lastState = this)
  }

  fun decreaseLostEnergy(): EnergyCalculatorState {
    return copy(lostEnergy = Math.max(this.lostEnergy - 1, 0), lastState = this)
  }

  fun nextRound(): EnergyCalculatorState {
    // Carries the derived energy forward plus 2, capped at MAX_ENERGY. Example: updated 9 gives
    // 10. Used, gained and lost start at 0 for the new round.
    return copy(totalEnergy = Math.min(totalEnergyUpdated + 2, MAX_ENERGY),
      usedEnergy = 0,
      gainedEnergy = 0,
      lostEnergy = 0,
      currentRound = currentRound + 1,
      lastState = this)
  }

  companion object {
    const val MAX_ENERGY = 10
    fun create(): EnergyCalculatorState {
      return EnergyCalculatorState()
    }

    /**
     * Focuses the appRatingState field so the ratings reducer can be pulled back onto this state.
     * A new Lens is built on each access.
     */
    val appRatingState: Lens<EnergyCalculatorState, AppRatingsState>
      get() = Lens(
        { it: EnergyCalculatorState -> it.appRatingState },
        { source: EnergyCalculatorState, focus: AppRatingsState -> source.copy(appRatingState = focus) })
  }
}

fun EnergyCalculatorEnvironment.Companion.production(
    tracker: AnalyticsTracker,
    overlaySettingsManager: OverlaySettingsManager,
    appRatingEnvironment: AppRatingEnvironment
): EnergyCalculatorEnvironment = object : EnergyCalculatorEnvironment {

    override fun <A> trackReset(afterRounds: Int, format: CalculatorEvent.Format): Effect<A> = Effect.fireAndForget {
        tracker.trackEvent(CalculatorEvent.DidResetEnergyCalculator(afterRounds, format))
    }

    override fun <A> trackNextRound(afterRounds: Int, format: CalculatorEvent.Format): Effect<A> = Effect.fireAndForget {
        // Receives the round being left, so only clicks leaving rounds 1 to 3 are tracked.
        if (afterRounds < 4) {
            tracker.trackEvent(CalculatorEvent.DidClickNextRoundEnergyCalculator(afterRounds, format))
        }
    }

    override fun <A> trackFirstGamePlayed(round: Int, format: CalculatorEvent.Format): Effect<A> {
        // Reads the first-game flag asynchronously before deciding whether to track.
        return Effect.await { overlaySettingsManager.isFirstGame() }.flatMap { isFirstGame ->
            Effect.fireAndForget {
                // Fires on the click that leaves round 4. The flag is cleared after tracking, so
                // this event is sent only while isFirstGame is still true.
                if (round == 4) {
                    if (isFirstGame) {
                        tracker.trackEvent(CalculatorEvent.FirstMatchPlayedV1(format))
                        overlaySettingsManager.setFirstGamePlayed()
                    }
                }
            }
        }
    }

    override val appRatingEnvironment: AppRatingEnvironment = appRatingEnvironment
}

/**
 * The ratings reducer runs first, then the calculator reducer. AppRating actions are therefore
 * handled by the pulled-back ratings reducer.
 */
val EnergyCalculatorState.Companion.reducer: Reducer<EnergyCalculatorState, EnergyCalculatorAction, EnergyCalculatorEnvironment>
    get() = Reducer.combine(
        AppRatingsState.reducer
            .pullback(
                EnergyCalculatorState.appRatingState,
                EnergyCalculatorAction.appRating,
                { it.appRatingEnvironment }
            ),
        Reducer { state, action, environment ->
            when (action) {
                is EnergyCalculatorAction.NextRound -> {
                    // The effects get state.currentRound before nextRound increments it, which is
                    // the round being finished.
                    withEffect(
                        state.nextRound(),
                        Effect.merge(
                            environment.trackNextRound(state.currentRound, action.format),
                            environment.trackFirstGamePlayed(state.currentRound, action.format)
                        )
                    )
                }
                is EnergyCalculatorAction.Reset -> {
                    // Reset keeps the previous state as lastState, so a reset can itself be
                    // undone. The AppRating action dispatched below reaches the ratings reducer
                    // through the combine.
                    val nextState = EnergyCalculatorState(lastState = state)
                    withEffect(
                        nextState,
                        Effect.merge(
                            environment.trackReset(state.currentRound, action.format),
                            Effect(EnergyCalculatorAction.AppRating(AppRatingAction.CheckAppRatings))
                        )
                    )
                }
                // Restores the counters, round and older history from lastState into a fresh
                // state, so appRatingState takes its constructor default. With no lastState, the
                // state is returned unchanged.
                EnergyCalculatorAction.UndoLastChange -> {
                    state.lastState?.let {
                        withNoEffect(
                            EnergyCalculatorState(
                                totalEnergy = it.totalEnergy,
                                usedEnergy = it.usedEnergy,
                                gainedEnergy = it.gainedEnergy,
                                lostEnergy = it.lostEnergy,
                                currentRound = it.currentRound,
                                lastState = it.lastState
                            )
                        )
                    } ?: withNoEffect(state)
                }

                // Simple counter edits carry no side effects. Their bounds live in the state's
                // methods.
                EnergyCalculatorAction.IncrementUsedEnergy -> withNoEffect(state.incrementUsedEnergy())
                EnergyCalculatorAction.DecrementUsedEnergy -> withNoEffect(state.decreaseUsedEnergy())
                EnergyCalculatorAction.IncrementGainedEnergy -> withNoEffect(state.increaseGainedEnergy())
                EnergyCalculatorAction.DecrementGainedEnergy -> withNoEffect(state.decreaseGainedEnergy())
                EnergyCalculatorAction.IncrementLostEnergy -> withNoEffect(state.incrementLostEnergy())
                EnergyCalculatorAction.DecrementLostEnergy -> withNoEffect(state.decreaseLostEnergy())
                EnergyCalculatorAction.IncrementTotalEnergy -> withNoEffect(state.incrementTotalEnergy())
                EnergyCalculatorAction.DecrementTotalEnergy -> withNoEffect(state.decreaseTotalEnergy())
                is EnergyCalculatorAction.AppRating -> withNoEffect(state)
            }
        }
    )
