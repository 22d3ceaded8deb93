/*
 * Fills a lazy row with one card's chips in a fixed order: apply-bonus, then buff, then debuff.
 * The card's attack multiplier is read once, and the same signed value goes to both the buff and
 * debuff chips, which each show only their own sign. The callbacks and the dirty value are passed
 * on unchanged.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

final class DamageCalculatorV2CardRowItems implements Function1<LazyListScope, Unit> {

    final DamageCalculatorCardDamage $card;

    final Function0<Unit> $changeApplyDamageBonus;

    final int $dirty;

    final Function0<Unit> $removeDamageMultiplier;

    final Function0<Unit> $addDamageMultiplier;

    public DamageCalculatorV2CardRowItems(DamageCalculatorCardDamage card, Function0<Unit> changeApplyDamageBonus, int dirty, Function0<Unit> addDamageMultiplier, Function0<Unit> removeDamageMultiplier) {
        this.$card = card;
        this.$changeApplyDamageBonus = changeApplyDamageBonus;
        this.$dirty = dirty;
        this.$addDamageMultiplier = addDamageMultiplier;
        this.$removeDamageMultiplier = removeDamageMultiplier;
    }

    @Override
    public Unit invoke(LazyListScope $this$LazyRow) {
        // For example, null becomes 0, so both chips show 0 and neither is marked active.
        Integer attackMultiplier = this.$card.getAttackMultiplier();
        // A missing multiplier counts as no buff or debuff
        int intValue = attackMultiplier != null ? attackMultiplier : 0;
        // Items get no key and no content type, so the row tells them apart by position. The
        // apply-bonus item still takes the first slot when its chip draws nothing.
        $this$LazyRow.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-973010055, true, new DamageCalculatorV2ApplyBonusChip(this.$card, this.$changeApplyDamageBonus, this.$dirty)));
        $this$LazyRow.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1722541726, true, new DamageCalculatorV2AddBuffChip(intValue, this.$addDamageMultiplier, this.$dirty)));
        // With a multiplier of -2, the buff chip shows 0 and this chip shows 2. With 3, the buff
        // chip shows 3 and this chip shows 0.
        $this$LazyRow.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(2142079297, true, new DamageCalculatorV2AddDebuffChip(intValue, this.$removeDamageMultiplier, this.$dirty)));
        return Unit.INSTANCE;
    }

}
