/*
 * Holds the calculator's axie search state; built with no arguments, it has no profile selections
 * and the active search type is FromProfile.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

data class PartialSearchAxieDamageCalculatorState(
    val selectedAxiesFromProfile: Map<String, Int> = emptyMap(),
    val axieByIdState: SearchAxiesByIdState = SearchAxiesByIdState(),
    val activeSearchType: ActiveSearchType = ActiveSearchType.FromProfile
)
