/*
 * Binds one ability to the card-selection handler so it can be handed to a click target as a
 * no-argument callback.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieAbility

internal class SelectCardAction(
    private val selectCard: (card: DamageCalculatorAxieAbility) -> Unit,
    private val ability: DamageCalculatorAxieAbility
) : () -> Unit {
    override fun invoke() {
        selectCard(ability)
    }
}
