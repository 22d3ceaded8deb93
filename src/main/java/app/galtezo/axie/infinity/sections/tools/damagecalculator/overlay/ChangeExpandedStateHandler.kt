/*
 * Runs the injected expanded-state callback each time it is invoked and adds no logic of its own.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

internal class ChangeExpandedStateHandler (
    private val changeExpandedState: () -> Unit
) : () -> Unit {

    override fun invoke() {
        changeExpandedState()
    }
}
