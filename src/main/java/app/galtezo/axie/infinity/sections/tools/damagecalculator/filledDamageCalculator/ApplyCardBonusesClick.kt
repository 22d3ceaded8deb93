/*
 * Click handler, usable wherever a plain () -> Unit is expected, that sends
 * ChangeApplyCardBonusesV2 to the damage calculator store for one card of one axie.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage

import com.galtezo.mgframework.architecture.Store

internal class ApplyCardBonusesClick(
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>,
    private val axieDamage: DamageCalculatorAxie,
    private val card: DamageCalculatorCardDamage,
) : () -> Unit {
    override fun invoke() {
        // The axie is identified only by its info.axieId, while the card object is passed whole;
        // what the change does is left to whatever handles the action.
        store.send(
            DamageCalculatorAction.ChangeApplyCardBonusesV2(
                axieDamage.info.axieId,
                card,
            ),
        )
    }
}
