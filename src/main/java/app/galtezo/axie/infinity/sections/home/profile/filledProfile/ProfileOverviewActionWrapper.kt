/*
 * Lifts a profile-overview action into FilledProfileAction.ProfileOverview.
 * ProfileOverviewActionExtractor undoes this and returns the same inner action.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction

object ProfileOverviewActionWrapper : (ProfileOverviewAction) -> FilledProfileAction {
    override fun invoke(action: ProfileOverviewAction): FilledProfileAction {
        return FilledProfileAction.ProfileOverview(action)
    }
}
