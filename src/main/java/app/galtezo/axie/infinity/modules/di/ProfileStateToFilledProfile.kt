/*
 * Returns the filled state inside ProfileState.Filled and null for every other variant, which
 * makes the prism in AppStateToToolsState yield null.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState

object ProfileStateToFilledProfile : (ProfileState) -> FilledProfileState? {
    override fun invoke(profileState: ProfileState): FilledProfileState? = when (profileState) {
        is ProfileState.Filled -> profileState.state
        else -> null
    }
}
