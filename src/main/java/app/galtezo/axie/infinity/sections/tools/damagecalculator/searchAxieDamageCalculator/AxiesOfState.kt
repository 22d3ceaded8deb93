/*
 * Reads the axie list out of a profile-search state, tolerating a missing state.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileState
import app.galtezo.axie.infinity.common.damagecalculator.domain.SelectablePlayerAxie

@Suppress("UNCHECKED_CAST")
object AxiesOfState: (SearchAxiesFromProfileState?) -> List<SelectablePlayerAxie> {

    override fun invoke(p1: SearchAxiesFromProfileState?): List<SelectablePlayerAxie> {
        // A null state gives an empty list instead of null, so callers can iterate without checks.
        return p1?.axies ?: emptyList()
    }
}
