/*
 * Toggles a message's visibility and auto-dismisses it: a coroutine in the caller's scope waits
 * two seconds, then sets the flag to false.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ToggleMessageAction3(
    private val scope: CoroutineScope,
    private val isMessageVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isMessageVisible.value = !isMessageVisible.value
        // The reset ignores the flag's current value, so the message ends hidden about 2000 ms
        // after each call.
        scope.launch {
            delay(2000)
            isMessageVisible.value = false
        }
    }
}
