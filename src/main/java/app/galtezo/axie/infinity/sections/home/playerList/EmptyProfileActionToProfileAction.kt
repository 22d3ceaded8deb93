/*
 * Wraps an EmptyProfileAction in ProfileAction.EmptyProfile, lifting an empty-profile action into
 * the profile-wide action type as a function object.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction

object EmptyProfileActionToProfileAction : (EmptyProfileAction) -> ProfileAction {
    override fun invoke(action: EmptyProfileAction): ProfileAction {
        return ProfileAction.EmptyProfile(action)
    }
}
