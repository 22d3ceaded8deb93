/*
 * Holds the tools feature's state: the shared profile axies, the current route and each
 * calculator's state, plus lenses that let calculator logic read and write its own slice. The
 * damage calculator slice is stored in partial form and rebuilt into a full state on each read. On
 * write, only that partial slice is replaced, so the parent's profileAxies stays unchanged.
 */
package app.galtezo.axie.infinity.common.root.ourRedux

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.PartialDamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.ProfileAxies

import com.galtezo.mgframework.architecture.Lens

/**
 * currentRoute defaults to null, the same nullable type that SetNavigation carries.
 */
data class ToolsState(
    val profileAxies: ProfileAxies,
    val currentRoute: ToolsRoute? = null,
    val energyCalculator: EnergyCalculatorState = EnergyCalculatorState(),
    val damageCalculator: PartialDamageCalculatorState = PartialDamageCalculatorState(),
) {
    /**
     * Leaves out profileAxies and copies the other three fields across unchanged.
     */
    fun toPartialState(): PartialToolsState = PartialToolsState(
        currentRoute = currentRoute,
        energyCalculator = energyCalculator,
        damageCalculator = damageCalculator,
    )

    companion object {
        // A new Lens is built on each access, and set uses copy, so every other field of the
        // parent is kept.
        val energyCalculator
            get() = Lens<ToolsState, EnergyCalculatorState>(
                get = ToolsState::energyCalculator,
                set = { m, a -> m.copy(energyCalculator = a) },
            )

        // The full damage calculator state combines the shared profile axies with the stored partial state.
        val damageCalculator
            get() = Lens<ToolsState, DamageCalculatorState>(
                get = { state ->
                    DamageCalculatorState(
                        profileAxies = state.profileAxies,
                        axies = state.damageCalculator.axies,
                        applyCardBonuses = state.damageCalculator.applyCardBonuses,
                        expandedCard = state.damageCalculator.expandedCard,
                        isEditMode = state.damageCalculator.isEditMode,
                        fetchAxieDamageErrorVisible = state.damageCalculator.fetchAxieDamageErrorVisible,
                        searchAxieState = state.damageCalculator.searchAxieState,
                        appRatingsState = state.damageCalculator.appRatingsState,
                    )
                },
                set = { m, a -> m.copy(damageCalculator = a.toPartialState()) },
            )
    }
}
