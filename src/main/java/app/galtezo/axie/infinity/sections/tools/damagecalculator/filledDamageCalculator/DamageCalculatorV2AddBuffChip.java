/*
 * Draws the buff chip as one lazy-row item: the attack-up image, the add-buff label, a count taken
 * from the positive side of the shared damage multiplier, and a click handler that forwards to
 * addDamageMultiplier. The Integer overload unboxes $changed and hands off to the int overload,
 * which does the drawing. The click wrapper is kept across recompositions and rebuilt only when
 * the callback changes.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.galtezo.axie.infinity.common.resources.MR;
import app.galtezo.axie.infinity.modules.compose.designsystem.ResourcesKt;

import dev.icerock.moko.resources.ImageResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

final class DamageCalculatorV2AddBuffChip implements Function3<LazyItemScope, Composer, Integer, Unit> {

    final Function0<Unit> $addDamageMultiplier;

    /**
     * Signed multiplier that the debuff chip also receives; this chip counts only values above
     * zero.
     */
    final int $damageMultiplier;

    final int $dirty;

    public DamageCalculatorV2AddBuffChip(int damageMultiplier, Function0<Unit> addDamageMultiplier, int dirty) {
        this.$damageMultiplier = damageMultiplier;
        this.$addDamageMultiplier = addDamageMultiplier;
        this.$dirty = dirty;
    }

    @Override
    public Unit invoke(LazyItemScope $this$item, Composer $composer, Integer $changed) {
        invoke($this$item, $composer, $changed.intValue());
        return Unit.INSTANCE;
    }

    public void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
        ImageResource chipText;
        int secondaryText;
        // Skip recomposition when nothing changed
        if ((($changed & 81) == 16)) {
            if ($composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
        }
        chipText = MR.images.INSTANCE.getAttack_up();
        // Negative values are shown as 0 here, because the debuff chip displays them: 2 shows 2,
        // and -3 shows 0.
        secondaryText = this.$damageMultiplier > 0 ? this.$damageMultiplier : 0;
        String chipText2 = ResourcesKt.getStringResource(MR.strings.INSTANCE.getDamageCalculatorV2_AddBuff(), $composer, 8);
        // This is passed as chipActionExit and is true only for a multiplier above zero, so 0 and
        // any debuff both give false.
        boolean chipActionExit = this.$damageMultiplier > 0;
        Function0<Unit> function0 = this.$addDamageMultiplier;
        $composer.startReplaceableGroup(1157296644);
        ComposerKt.sourceInformation($composer, "C(remember)P(1):Composables.kt#9igjgp");
        boolean invalid$iv = $composer.changed(function0);
        Object it$iv = $composer.rememberedValue();
        // A new wrapper is built when the callback differs from the previous composition or
        // nothing has been stored yet. Otherwise the stored wrapper is reused, so the chip gets
        // the same handler instance.
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new AddDamageMultiplierClick(function0);
            $composer.updateRememberedValue(it$iv);
        }
        $composer.endReplaceableGroup();
        // The chip is drawn with no custom color (null), which differs from the apply-bonus chip.
        DamageCalculatorV2DamageTableKt._access$DamageCalculatorV2Chip_PYNUQm4(
                chipText,
                null,
                secondaryText,
                chipText2,
                chipActionExit,
                (Function0) it$iv,
                $composer,
                56
        );
    }

}
