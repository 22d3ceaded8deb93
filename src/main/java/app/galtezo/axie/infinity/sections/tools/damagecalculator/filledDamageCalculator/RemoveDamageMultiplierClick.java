package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps the debuff chip's removeDamageMultiplier callback and passes each invocation on to it,
 * returning Unit; the chip remembers one wrapper per callback instance.
 */
final class RemoveDamageMultiplierClick implements Function0<Unit> {

    final Function0<Unit> $removeDamageMultiplier;

    public RemoveDamageMultiplierClick(Function0<Unit> function0) {
        this.$removeDamageMultiplier = function0;
    }

    @Override
    public Unit invoke() {
        this.$removeDamageMultiplier.invoke();
        return Unit.INSTANCE;
    }

}
