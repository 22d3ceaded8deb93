/*
 * Embed half of the filled-profile Prism, which wraps a filled profile state in
 * ProfileState.Filled; it is the inverse of LeaderboardUnwrapFilledProfile.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState

object LeaderboardWrapFilledProfile: (FilledProfileState) -> ProfileState {

    override fun invoke(p1: FilledProfileState): ProfileState {
        return ProfileState.Filled(p1)
    }

}
