/*
 * Private no-op callback object that accepts a DamageCalculatorAxieAbility and discards it, so
 * invoking it with any ability has no effect.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieAbility

private object DamageCalculatorV2ShowAxiesFooterPreviewAbilityCallback6 : (DamageCalculatorAxieAbility) -> Unit {
    override fun invoke(ability: DamageCalculatorAxieAbility) {
    }
}
