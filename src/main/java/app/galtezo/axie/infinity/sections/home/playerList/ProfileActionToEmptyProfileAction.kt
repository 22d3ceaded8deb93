/*
 * Pulls the EmptyProfileAction out of a ProfileAction.EmptyProfile and returns null for any other
 * profile action, the inverse of EmptyProfileActionToProfileAction.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction

object ProfileActionToEmptyProfileAction : (ProfileAction) -> EmptyProfileAction? {
    override fun invoke(globalAction: ProfileAction): EmptyProfileAction? {
        return when (globalAction) {
            is ProfileAction.EmptyProfile -> globalAction.action
            else -> null
        }
    }
}
