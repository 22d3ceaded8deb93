/*
 * Forwards each click straight to the settings callback given at construction and adds nothing.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

// Compose callback
internal class SettingsClick(private val onClickSettings: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickSettings()
    }
}
