/*
 * Reads the nullable guild search slice from a filled profile state, as the getter half of the
 * Lens built in GuildSearchPageBuilder.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

internal object GuildSearchStateGetter : (FilledProfileState) -> GuildSearchState? {

    override fun invoke(filledProfileState: FilledProfileState): GuildSearchState? {
        return filledProfileState.guildSearch
    }
}
