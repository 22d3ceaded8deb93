/*
 * Click handler that only forwards to the supplied settings callback.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

internal class SettingsClick(
    private val onClickSettings: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClickSettings()
    }
}
