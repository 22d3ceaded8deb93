/*
 * Wraps a matches-list action in FilledProfileAction.MatchesList. MatchesListActionExtractor
 * reverses this and returns the same inner action.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction

object MatchesListActionWrapper : (MatchesListAction) -> FilledProfileAction {
    override fun invoke(action: MatchesListAction) = FilledProfileAction.MatchesList(action)
}
