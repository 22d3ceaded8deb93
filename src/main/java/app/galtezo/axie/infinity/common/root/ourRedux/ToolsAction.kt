/*
 * Defines the actions the tools feature handles: a navigation change, and wrappers that carry each
 * calculator's own actions. The prisms move those actions between the parent and child types.
 */
package app.galtezo.axie.infinity.common.root.ourRedux

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction

import com.galtezo.mgframework.architecture.Prism

sealed interface ToolsAction {
    data class SetNavigation(val route: ToolsRoute?) : ToolsAction
    data class EnergyCalculator(val action: EnergyCalculatorAction) : ToolsAction
    data class DamageCalculator(val action: DamageCalculatorAction) : ToolsAction

    companion object {
        /**
         * Each access builds a new Prism. Extract yields null for any action that is not this
         * variant, so calculator logic only receives its own actions.
         */
        val energyCalculator
            get() = Prism<ToolsAction, EnergyCalculatorAction>(
                embed = { EnergyCalculator(it) },
                extract = { (it as? EnergyCalculator)?.action },
            )

        val damageCalculator
            get() = Prism<ToolsAction, DamageCalculatorAction>(
                embed = { DamageCalculator(it) },
                extract = { (it as? DamageCalculator)?.action },
            )
    }
}
