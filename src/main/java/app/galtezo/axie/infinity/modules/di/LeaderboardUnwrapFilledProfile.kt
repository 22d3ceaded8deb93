/*
 * Extract half of the filled-profile Prism, which yields the wrapped state for ProfileState.Filled
 * and null for every other ProfileState case.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState

object LeaderboardUnwrapFilledProfile: (ProfileState) -> FilledProfileState? {

    override fun invoke(globalState: ProfileState): FilledProfileState? {
        return (globalState as? ProfileState.Filled)?.state
    }

}
