/*
 * Picks which footer the damage calculator draws from the state in viewStore, and sends every user
 * gesture from that footer to store as a DamageCalculatorAction. Reads come only from viewStore
 * and writes go only to store. The footer is placed at the bottom center of the surrounding Box.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.galtezo.axie.infinity.common.damagecalculator.analytics.DamageCalculatorEvent
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore

class FooterComposable(
    private val viewStore: ViewStore<DamageCalculatorState, DamageCalculatorAction>,
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // The selection footer stays until at least one slot holds an axie
        if (viewStore.state.axies.none { it != null }) {
            DamageCalculatorV2SelectAxiesFooter(
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        } else {
            DamageCalculatorV2ShowAxiesFooter(
                totalDamage = viewStore.state.totalAxiesDamage,
                axies = viewStore.state.axies,
                changeEditMode = ChangeEditModeAction(store),
                isEditMode = viewStore.state.isEditMode,
                selectAxie = SelectAxieAction(store),
                removeAxie = RemoveAxieAction(store),
                unSelectAxie = { axie ->
                    store.send(DamageCalculatorAction.UnSelectAxie(axie = axie))
                },
                goToAddAxie = {
                    store.send(DamageCalculatorAction.GoAddAxie)
                },
                selectCard = { card ->
                    store.send(DamageCalculatorAction.SelectCard(
                        axieAbility = card,
                        format = DamageCalculatorEvent.Format.InApp
                    ))
                }
            )
        }
    }
}
