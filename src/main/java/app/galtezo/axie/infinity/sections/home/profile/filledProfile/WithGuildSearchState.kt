/*
 * Returns a copy of the profile state with its guild search slice replaced, as the setter half of
 * the Lens in GuildSearchPageBuilder, and a null argument clears the slice.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

internal object WithGuildSearchState : (FilledProfileState, GuildSearchState?) -> FilledProfileState {

    override fun invoke(state: FilledProfileState, guildSearch: GuildSearchState?): FilledProfileState {
        return state.copy(
            guildSearch = guildSearch
        )
    }
}
