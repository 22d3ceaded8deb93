package app.galtezo.axie.infinity.calculator.ourRedux

import app.galtezo.axie.infinity.common.ratings.AppRatingsState
import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents
import com.galtezo.mgframework.architecture.Lens

data class EnergyCalculatorState(val totalEnergy: Int = 3,
                                 val usedEnergy: Int = 0,
                                 val gainedEnergy: Int = 0,
                                 val lostEnergy: Int = 0,
                                 val currentRound: Int = 1,
                                 val lastState: EnergyCalculatorState? = null,
                                 val appRatingState: AppRatingsState = AppRatingsState(AppRatingsEvents.Trigger.EnergyCalculator)) {

  /**
   * Order matters: used energy comes off the total first (floored at 0, since lowering the total
   * leaves used unchanged), then gained is added and capped at MAX_ENERGY, then lost is
   * subtracted, floored at 0. Example: 3 total, 1 used, 9 gained, 2 lost gives 2 + 9 = 11, capped
   * to 10, minus 2 = 8.
   */
  val totalEnergyUpdated : Int
    get() =
      Math.max(Math.min(Math.max(totalEnergy - usedEnergy, 0) + gainedEnergy, MAX_ENERGY) -
        lostEnergy, 0)

  fun incrementTotalEnergy(): EnergyCalculatorState {
    // Each change links the previous state, growing the lastState chain by one.
    return copy(totalEnergy = Math.min(this.totalEnergy + 1, MAX_ENERGY), lastState = this)
  }

  fun decreaseTotalEnergy(): EnergyCalculatorState {
    return copy(totalEnergy = Math.max(this.totalEnergy - 1, 0), lastState = this)
  }

  /**
   * Capped by the round's starting total only, not by gained energy.
   */
  fun incrementUsedEnergy(): EnergyCalculatorState {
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

  /**
   * Carries the remaining energy plus 2, capped at MAX_ENERGY, so 9 left becomes 10.
   */
  fun nextRound(): EnergyCalculatorState {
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

    val appRatingState: Lens<EnergyCalculatorState, AppRatingsState>
      get() = Lens(
        { it: EnergyCalculatorState -> it.appRatingState },
        { source: EnergyCalculatorState, focus: AppRatingsState -> source.copy(appRatingState = focus) })
  }
}
