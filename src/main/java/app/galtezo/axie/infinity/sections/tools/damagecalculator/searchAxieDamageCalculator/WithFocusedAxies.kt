/*
 * Returns a copy of a profile-search state with its axie list replaced and all other fields kept.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileState
import app.galtezo.axie.infinity.common.damagecalculator.domain.SelectablePlayerAxie

@Suppress("UNCHECKED_CAST")
object WithFocusedAxies: (SearchAxiesFromProfileState?, List<SelectablePlayerAxie>) -> SearchAxiesFromProfileState? {
    override fun invoke(p1: SearchAxiesFromProfileState?, p2: List<SelectablePlayerAxie>): SearchAxiesFromProfileState? {
        // A null state stays null, so the given list is dropped rather than turned into a new
        // state.
        return p1?.copy(axies = p2)
    }
}
