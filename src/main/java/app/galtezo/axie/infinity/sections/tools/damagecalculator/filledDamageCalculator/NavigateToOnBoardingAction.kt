/*
 * Turns an injected navigation lambda into a callable class that forwards each call to it.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

internal class NavigateToOnBoardingAction(
    private val navigateToOnBoarding: () -> Unit
) : () -> Unit {
    override fun invoke() = navigateToOnBoarding.invoke()
}
