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

/**
 * Draws the debuff chip as one lazy-row item, mirroring the buff chip: the attack-down image, the
 * add-debuff label, the size of a negative damage multiplier, and a click handler that forwards to
 * removeDamageMultiplier. The Integer overload unboxes $changed and calls the int overload. The
 * click wrapper is remembered and made again only when the callback changes.
 */
final class DamageCalculatorV2AddDebuffChip implements Function3<LazyItemScope, Composer, Integer, Unit> {

    /**
     * The same signed multiplier the buff chip gets; this chip counts only values below zero.
     */
    final int $damageMultiplier;

    final int $dirty;

    /**
     * Called through a remembered RemoveDamageMultiplierClick whenever the chip is clicked.
     */
    final Function0<Unit> $removeDamageMultiplier;

    public DamageCalculatorV2AddDebuffChip(int damageMultiplier, Function0<Unit> removeDamageMultiplier, int dirty) {
        this.$damageMultiplier = damageMultiplier;
        this.$removeDamageMultiplier = removeDamageMultiplier;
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
        chipText = MR.images.INSTANCE.getAttack_down();
        // Only negatives count, shown by their size: -3 shows 3, and 2 shows 0. A value of exactly
        // 0 shows 0 on both chips.
        secondaryText = this.$damageMultiplier < 0 ? Math.abs(this.$damageMultiplier) : 0;
        String chipText2 = ResourcesKt.getStringResource(MR.strings.INSTANCE.getDamageCalculatorV2_AddDebuff(), $composer, 8);
        // True only while the multiplier is below zero, so the debuff chip and the buff chip are
        // never both true.
        boolean chipActionExit = this.$damageMultiplier < 0;
        Function0<Unit> function0 = this.$removeDamageMultiplier;
        $composer.startReplaceableGroup(1157296644);
        ComposerKt.sourceInformation($composer, "C(remember)P(1):Composables.kt#9igjgp");
        boolean invalid$iv = $composer.changed(function0);
        Object it$iv = $composer.rememberedValue();
        // A new wrapper is made only if the callback changed or nothing is stored yet, so
        // recompositions with the same callback keep one handler instance.
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new RemoveDamageMultiplierClick(function0);
            $composer.updateRememberedValue(it$iv);
        }
        $composer.endReplaceableGroup();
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
