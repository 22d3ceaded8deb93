/*
 * Wraps the buff chip's addDamageMultiplier callback and passes each invocation straight on to it,
 * returning Unit; the chip remembers one wrapper per callback.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class AddDamageMultiplierClick implements Function0<Unit> {

    final Function0<Unit> $addDamageMultiplier;

    public AddDamageMultiplierClick(Function0<Unit> function0) {
        this.$addDamageMultiplier = function0;
    }

    @Override
    public Unit invoke() {
        this.$addDamageMultiplier.invoke();
        return Unit.INSTANCE;
    }

}
