/*
 * Rebuilds a SelectablePlayerAxie search action from an id and a nested action, reversing the
 * pairing that ActionToPair performs.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SelectablePlayerAxieAction

@Suppress("UNCHECKED_CAST")
object PairToSelectableAction: (Pair<String, SelectablePlayerAxieAction>?) -> SearchAxiesFromProfileAction {
    override fun invoke(pair: Pair<String, SelectablePlayerAxieAction>?): SearchAxiesFromProfileAction {
        // A null pair throws IllegalStateException through error, so only pairs taken from
        // SelectablePlayerAxie actions may be passed in.
        val (pid, action) = pair ?: error("This case cannot be possible"); return SearchAxiesFromProfileAction.SelectablePlayerAxie(pid, action)
    }
}
