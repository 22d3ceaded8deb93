/*
 * Pulls the matches-list action out of a filled-profile action: a FilledProfileAction.MatchesList
 * yields its inner action, and every other case yields null.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction

object MatchesListActionExtractor : (FilledProfileAction) -> MatchesListAction? {
    override fun invoke(localAction: FilledProfileAction): MatchesListAction? =
        if (localAction is FilledProfileAction.MatchesList) localAction.action else null
}
