/*
 * Flips message visibility on each call and starts a coroutine in the given scope that forces it
 * hidden two seconds later.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ToggleMessageAction(
    private val scope: CoroutineScope,
    private val isMessageVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isMessageVisible.value = !isMessageVisible.value
        // The hide runs even if the toggle just hid it: false becomes true, then false again after
        // 2000 ms.
        scope.launch {
            delay(2000)
            isMessageVisible.value = false
        }
    }
}
