/*
 * Wraps a filled profile as ProfileState.Filled. It is the build side of the prism whose match
 * side is ProfileStateToFilledProfile.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState

object FilledProfileToProfileState : (FilledProfileState) -> ProfileState {
    override fun invoke(filledProfileState: FilledProfileState): ProfileState =
        ProfileState.Filled(filledProfileState)
}
