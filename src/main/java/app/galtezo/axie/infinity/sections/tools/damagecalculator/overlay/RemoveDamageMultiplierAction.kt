/*
 * Wraps removing a damage multiplier in a no-argument callback built from fixed inputs;
 * subscribers forward the axie id and expanded card to the handler, while everyone else flips the
 * paywall flag.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.runtime.MutableState
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage

internal class RemoveDamageMultiplierAction(
    private val isSubscriptionActive: Boolean,
    private val isCardExpanded: DamageCalculatorCardDamage?,
    private val removeDamageMultiplier: (axieId: String, multiplier: DamageCalculatorCardDamage) -> Unit,
    private val selectedAxie: DamageCalculatorAxie,
    private val isPaywallVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (isSubscriptionActive) {
            // A null expanded card turns a subscriber's call into a no-op; flipping the flag means
            // a second tap without a subscription hides the paywall again.
            if (isCardExpanded != null)
                removeDamageMultiplier(
                    selectedAxie.info.axieId,
                    isCardExpanded
                )
        } else isPaywallVisible.value = !isPaywallVisible.value
    }
}
