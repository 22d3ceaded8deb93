/*
 * Turns a click into an AddAttackMultiplier action sent to the store, naming the card's axie by id
 * together with the card itself. The store, axie and card are fixed when the object is built and
 * read again on each invocation, so every click sends a new action for that same axie and card.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator;

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction;
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState;
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie;
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage;

import com.galtezo.mgframework.architecture.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class AddAttackMultiplierClick implements Function0<Unit> {

    final DamageCalculatorAxie $axieDamage;

    final DamageCalculatorCardDamage $card;

    final Store<DamageCalculatorState, DamageCalculatorAction> $store;

    public AddAttackMultiplierClick(Store<DamageCalculatorState, DamageCalculatorAction> $store, DamageCalculatorAxie $axieDamage, DamageCalculatorCardDamage $card) {
        this.$store = $store;
        this.$axieDamage = $axieDamage;
        this.$card = $card;
    }

    @Override
    public Unit invoke() {
        // The axie id comes from getInfo() at click time, not from a value saved in the
        // constructor.
        this.$store.send(new DamageCalculatorAction.AddAttackMultiplier(this.$axieDamage.getInfo().getAxieId(), this.$card));
        // Function0<Unit> must return a value, and Unit.INSTANCE is Kotlin's single Unit value.
        return Unit.INSTANCE;
    }

}
