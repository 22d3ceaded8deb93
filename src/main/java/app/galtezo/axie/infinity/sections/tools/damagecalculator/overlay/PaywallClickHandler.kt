/*
 * Click handler for a card bonus control: subscribers apply the bonus change to the expanded card
 * of the selected axie, while others toggle the paywall flag.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.runtime.MutableState

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage

class PaywallClickHandler(
    private val isSubscriptionActive: Boolean,
    private val isCardExpanded: DamageCalculatorCardDamage?,
    private val changeApplyDamageBonus: (String, DamageCalculatorCardDamage) -> Unit,
    private val selectedAxie: DamageCalculatorAxie,
    private val isPaywallVisible: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        if (isSubscriptionActive) {
            // With no card expanded, a subscriber's click does nothing.
            if (isCardExpanded != null) {
                changeApplyDamageBonus(selectedAxie.info.axieId, isCardExpanded)
            }
        } else {
            // Toggling means a second click hides the paywall again.
            isPaywallVisible.value = !isPaywallVisible.value
        }
    }
}
