/*
 * Maps a selectable axie to the id of the player axie it wraps.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.SelectablePlayerAxie

internal object PlayerAxieId: (SelectablePlayerAxie) -> String {
    override fun invoke(it: SelectablePlayerAxie) = it.playerAxie.id
}
