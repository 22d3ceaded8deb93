/*
 * Composable list item, taking LazyItemScope so it can serve as a lazy list row, that shows the
 * clear-damage control centred in a full-width box. Its click first sends ClearSelection tagged
 * with the in-app event format, then scrolls the shared list back to its first item so the user
 * lands at the top once the selection is cleared.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.galtezo.axie.infinity.common.damagecalculator.analytics.DamageCalculatorEvent
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState

import com.galtezo.mgframework.architecture.Store

import kotlinx.coroutines.launch

internal class ClearDamageItem(
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>,
    private val listState: LazyListState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // Remembered so the scope lives as long as this item stays in composition; scrollToItem
        // suspends and cannot be called directly from the click lambda.
        val coroutineScope = rememberCoroutineScope()
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            DamageCalculatorV2ClearDamage(
                Modifier.align(Alignment.Center),
                {
                    store.send(
                        DamageCalculatorAction.ClearSelection(
                            DamageCalculatorEvent.Format.InApp,
                        ),
                    )
                    // Runs after send returns, so the scroll starts only once the clear action has
                    // been dispatched.
                    coroutineScope.launch {
                        listState.scrollToItem(index = 0)
                    }
                },
            )
        }
    }
}
