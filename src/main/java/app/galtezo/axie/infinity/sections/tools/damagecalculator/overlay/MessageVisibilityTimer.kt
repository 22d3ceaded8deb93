/*
 * Suspend function object that, launched in a coroutine, waits two seconds and then sets the
 * shared message flag to false.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MessageVisibilityTimer(
    private val isMessageVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    // Hides the message after two seconds.
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Cancellation during the delay leaves the flag untouched.
        delay(2000L)
        isMessageVisible.value = false
    }

}
