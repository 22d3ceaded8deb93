/*
 * Pulls the axie id and its nested action out of a profile-search action, producing a pair only
 * for the SelectablePlayerAxie case.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SelectablePlayerAxieAction

@Suppress("NULLABILITY_ASSERTION_ON_NON_NULL_TYPE")
object ActionToPair: (SearchAxiesFromProfileAction) -> Pair<String, SelectablePlayerAxieAction>? {
    override fun invoke(p1: SearchAxiesFromProfileAction): Pair<String, SelectablePlayerAxieAction>? {
        // Any other action subtype maps to null, so callers can filter those actions out.
        return if(p1 is SearchAxiesFromProfileAction.SelectablePlayerAxie) p1.id to p1.action else null
    }
}
