/*
 * Click handler that only forwards to the supplied onboarding-opening callback.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

internal class OnboardingClick(
    private val openOnboarding: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        openOnboarding()
    }
}
