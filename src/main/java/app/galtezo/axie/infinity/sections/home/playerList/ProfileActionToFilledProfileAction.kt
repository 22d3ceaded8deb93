/*
 * Pulls the FilledProfileAction out of a ProfileAction.FilledProfile and returns null for any
 * other profile action, the inverse of FilledProfileActionToProfileAction.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction

object ProfileActionToFilledProfileAction : (ProfileAction) -> FilledProfileAction? {
    override fun invoke(globalAction: ProfileAction): FilledProfileAction? {
        return when (globalAction) {
            is ProfileAction.FilledProfile -> globalAction.action
            else -> null
        }
    }
}
