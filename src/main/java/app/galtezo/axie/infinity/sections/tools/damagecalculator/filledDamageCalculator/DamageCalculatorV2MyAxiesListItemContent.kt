/*
 * Renders one lazy-list cell from a list of axie slots in which null marks an empty slot. The
 * constructor captures the slot list, the mode and the callbacks once, and each invoke reads
 * items[index], so the index must be in range. A non-null axie becomes a filled item, and a null
 * slot becomes an empty item wired to goToAddAxie.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie

class DamageCalculatorV2MyAxiesListItemContent(
  private val items: List<DamageCalculatorAxie?>,
  private val isEditMode: Boolean,
  private val type: DamageCalculatorViewType,
  private val goToAddAxie: () -> Unit,
  private val removeAxie: (DamageCalculatorAxie) -> Unit,
  private val selectAxie: (DamageCalculatorAxie) -> Unit,
  private val unSelectAxie: (DamageCalculatorAxie) -> Unit,
) {

  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    val axie = items[index]
    // Tapping a filled item toggles its selection: a selected axie calls unSelectAxie, any other
    // calls selectAxie.
    if (axie != null) {
      DamageCalculatorV2MyAxiesItemFilled(
        axie = axie,
        isEditMode = isEditMode,
        type = type,
        removeAxie = { removeAxie(axie) },
        selectAxie = { if (!axie.isSelected) selectAxie(axie) else unSelectAxie(axie) },
      )
    } else {
      // Empty slots open the add-axie flow
      DamageCalculatorV2MyAxiesItemEmpty(
        type = type,
        goToAddAxie = goToAddAxie,
      )
    }
  }
}
