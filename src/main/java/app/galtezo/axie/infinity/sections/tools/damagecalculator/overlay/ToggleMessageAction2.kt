/*
 * Each invocation inverts the message flag, then launches a delayed job in the supplied scope that
 * clears it after 2000 ms.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ToggleMessageAction2(
    private val scope: CoroutineScope,
    private val isMessageVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isMessageVisible.value = !isMessageVisible.value
        // If the flag was already true, the toggle sets it false and the delayed write sets false
        // once more.
        scope.launch {
            delay(2000)
            isMessageVisible.value = false
        }
    }
}
