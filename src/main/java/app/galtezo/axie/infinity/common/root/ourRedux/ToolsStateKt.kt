/*
 * Builds the tools screen reducer by combining three reducers. The local reducer only handles
 * SetNavigation, copying its route into currentRoute, and returns the state unchanged with no
 * effect for the two calculator actions. The energy and damage calculator reducers are each lifted
 * by pullback onto their own slice of ToolsState, their own case of ToolsAction and their own
 * environment taken from ToolsEnvironment, so calculator actions are handled there.
 */
package app.galtezo.axie.infinity.common.root.ourRedux

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.calculator.ourRedux.reducer
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.reducer
import com.galtezo.mgframework.architecture.Reducer

val ToolsState.Companion.reducer: Reducer<ToolsState, ToolsAction, ToolsEnvironment>
    get() = Reducer.combine(
            Reducer { state, action, _ ->
                when (action) {
                    is ToolsAction.SetNavigation -> withNoEffect(state.copy(currentRoute = action.route))
                    is ToolsAction.DamageCalculator -> withNoEffect(state)
                    is ToolsAction.EnergyCalculator -> withNoEffect(state)
                }
            },
            EnergyCalculatorState.reducer.pullback(
                    state = ToolsState.energyCalculator,
                    action = ToolsAction.energyCalculator,
                    environment = { it.energyCalculatorEnvironment }
            ),
            DamageCalculatorState.reducer.pullback(
                    state = ToolsState.damageCalculator,
                    action = ToolsAction.damageCalculator,
                    environment = { it.damageCalculatorEnvironment }
            )
    )
