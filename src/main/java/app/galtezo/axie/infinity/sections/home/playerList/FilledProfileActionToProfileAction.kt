/*
 * Wraps a FilledProfileAction in ProfileAction.FilledProfile, lifting a filled-profile action into
 * the profile-wide action type as a function object.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction

object FilledProfileActionToProfileAction : (FilledProfileAction) -> ProfileAction {
    override fun invoke(action: FilledProfileAction): ProfileAction {
        return ProfileAction.FilledProfile(action)
    }
}
