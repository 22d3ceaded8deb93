package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage;
import app.galtezo.axie.infinity.common.resources.MR;
import app.galtezo.axie.infinity.modules.compose.designsystem.ResourcesKt;
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor;

import dev.icerock.moko.resources.ImageResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Draws the apply-bonus chip as one lazy-row item, or nothing at all once the card's damage
 * already contains every bonus entry. When shown, it uses the apply-bonus image, a color supplied
 * by the damage table, and the apply-bonus label. Its toggle state comes from the card's
 * applyBonusDamage flag, and clicks go to changeApplyDamageBonus through a remembered
 * ApplyDamageBonusClick. The Integer overload only unboxes $changed and delegates to the int
 * overload.
 */
final class DamageCalculatorV2ApplyBonusChip implements Function3<LazyItemScope, Composer, Integer, Unit> {

    /**
     * The card supplies the damage list, the bonus list and the applyBonusDamage flag, all read
     * fresh on each composition.
     */
    final DamageCalculatorCardDamage $card;

    final Function0<Unit> $changeApplyDamageBonus;

    final int $dirty;

    public DamageCalculatorV2ApplyBonusChip(DamageCalculatorCardDamage card, Function0<Unit> changeApplyDamageBonus, int dirty) {
        this.$card = card;
        this.$changeApplyDamageBonus = changeApplyDamageBonus;
        this.$dirty = dirty;
    }

    @Override
    public Unit invoke(LazyItemScope $this$item, Composer $composer, Integer $changed) {
        invoke($this$item, $composer, $changed.intValue());
        return Unit.INSTANCE;
    }

    public void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
        // Skip recomposition when nothing changed
        if ((($changed & 81) == 16)) {
            if ($composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
        }
        // The chip is only shown while the bonus damage is not already part of the damage
        if (this.$card.getDamage().containsAll(this.$card.getDamageBonus())) {
            // containsAll is true for an empty bonus list, so a card with no bonus never shows
            // this chip. A card whose damage already includes every bonus value hides it too.
            return;
        }
        ImageResource chipImage = MR.images.INSTANCE.getApply_bonus();
        Color chipColor = DamageCalculatorV2DamageTableKt.getApplyBonusChipColor();
        String chipText = ResourcesKt.getStringResource(MR.strings.INSTANCE.getDamageCalculatorV2_ApplyBonus(), $composer, 8);
        // The chip state mirrors the card's current flag; clicking does not change it locally but
        // asks the callback to toggle it.
        boolean chipActionExit = this.$card.getApplyBonusDamage();
        Function0<Unit> function0 = this.$changeApplyDamageBonus;
        $composer.startReplaceableGroup(1157296644);
        ComposerKt.sourceInformation($composer, "C(remember)P(1):Composables.kt#9igjgp");
        boolean invalid$iv = $composer.changed(function0);
        Object it$iv = $composer.rememberedValue();
        // The wrapper is rebuilt only when changeApplyDamageBonus differs from the previous
        // composition or nothing is stored yet.
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new ApplyDamageBonusClick(function0);
            $composer.updateRememberedValue(it$iv);
        }
        $composer.endReplaceableGroup();
        // The count argument is fixed at 0 because this chip has no number to show, and a custom
        // color is passed, which the buff and debuff chips don't do.
        DamageCalculatorV2DamageTableKt._access$DamageCalculatorV2Chip_PYNUQm4(
                chipImage,
                chipColor,
                0,
                chipText,
                chipActionExit,
                (Function0) it$iv,
                $composer,
                440
        );
    }

}
