/*
 * Wraps the changeApplyDamageBonus callback and passes each invocation straight on to it,
 * returning Unit; the apply-bonus chip remembers it as its click handler.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ApplyDamageBonusClick implements Function0<Unit> {

    final Function0<Unit> changeApplyDamageBonus;

    public ApplyDamageBonusClick(Function0<Unit> changeApplyDamageBonus) {
        this.changeApplyDamageBonus = changeApplyDamageBonus;
    }

    @Override
    public Unit invoke() {
        this.changeApplyDamageBonus.invoke();
        return Unit.INSTANCE;
    }

}
