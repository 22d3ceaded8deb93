/*
 * Unwraps a profile-overview action from a filled-profile action. It returns null for any other
 * case, such as a MatchesList action.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction

object ProfileOverviewActionExtractor : (FilledProfileAction) -> ProfileOverviewAction? {
    override fun invoke(localAction: FilledProfileAction): ProfileOverviewAction? {
        return if (localAction is FilledProfileAction.ProfileOverview) localAction.action else null
    }
}
