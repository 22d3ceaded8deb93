/*
 * Callback that sets the given boolean binding to true each time it is invoked; nothing here ever
 * sets it back to false.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import com.galtezo.mgframework.compose.architecture.Binding

private class ActivateOnInvoke(
    private val isActive: Binding<Boolean>,
): () -> Unit {

    override fun invoke(): Unit {
        isActive.value = true
    }
}
