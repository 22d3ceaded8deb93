/*
 * Bundles the energy and damage calculator dependencies so each calculator can be handed its own
 * part.
 */
package app.galtezo.axie.infinity.common.root.ourRedux

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorEnvironment
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorEnvironment

data class ToolsEnvironment(
    val energyCalculatorEnvironment: EnergyCalculatorEnvironment,
    val damageCalculatorEnvironment: DamageCalculatorEnvironment,
)
