/*
 * Reads the search-axie view of the damage calculator state. It returns null while no search is
 * open. Otherwise it combines the stored partial search state with the player axies of a linked
 * profile.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.ProfileAxies
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorState
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie

internal object SearchAxieGetter : (DamageCalculatorState) -> SearchAxieDamageCalculatorState? {
    override fun invoke(globalState: DamageCalculatorState): SearchAxieDamageCalculatorState? {
        // A null partial state means no search page, so the lens gives null and computes nothing
        // else.
        if (globalState.searchAxieState == null) return null

        // Only full axies of a linked profile are offered in the search
        val profileAxies = when (val linked = globalState.profileAxies) {
            is ProfileAxies.Linked -> linked.axies.getOrNull()
            // An unlinked profile, or a linked one whose axies.getOrNull() gives null, leaves
            // profileAxies null rather than an empty list; filterIsInstance then keeps only
            // PlayerAxie entries.
            ProfileAxies.ProfileNotLinked -> null
        }?.filterIsInstance<PlayerAxie>()

        // The other three fields are copied unchanged from the partial state.
        val searchAxieState = globalState.searchAxieState?.run {
            return@run SearchAxieDamageCalculatorState(
                profileAxies = profileAxies,
                selectedAxiesFromProfile = selectedAxiesFromProfile,
                axieByIdState = axieByIdState,
                activeSearchType = activeSearchType
            )
        }
        return searchAxieState
    }
}
