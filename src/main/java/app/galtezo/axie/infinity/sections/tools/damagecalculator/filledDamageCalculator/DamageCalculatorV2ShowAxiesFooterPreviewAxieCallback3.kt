/*
 * Private no-op callback object that accepts a DamageCalculatorAxie and discards it, so invoking
 * it with any axie has no effect.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie

private object DamageCalculatorV2ShowAxiesFooterPreviewAxieCallback3 : (DamageCalculatorAxie) -> Unit {
    override fun invoke(axie: DamageCalculatorAxie) {
    }
}
