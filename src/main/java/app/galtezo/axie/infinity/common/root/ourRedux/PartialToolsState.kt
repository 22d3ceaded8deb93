/*
 * Holds the tools section's state: the selected route and both calculators.
 */
package app.galtezo.axie.infinity.common.root.ourRedux

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.PartialDamageCalculatorState

/**
 * Every field has a default, so PartialToolsState() starts with no route (null) and fresh
 * calculator states.
 */
data class PartialToolsState(
    val currentRoute: ToolsRoute? = null,
    val energyCalculator: EnergyCalculatorState = EnergyCalculatorState(),
    val damageCalculator: PartialDamageCalculatorState = PartialDamageCalculatorState()
)
