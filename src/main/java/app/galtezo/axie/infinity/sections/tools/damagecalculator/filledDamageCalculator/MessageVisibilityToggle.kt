/*
 * Flips a shared Compose boolean on each call, showing or hiding a message.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.runtime.MutableState

internal class MessageVisibilityToggle(
    private val messageVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        messageVisible.value = !messageVisible.value
    }
}
