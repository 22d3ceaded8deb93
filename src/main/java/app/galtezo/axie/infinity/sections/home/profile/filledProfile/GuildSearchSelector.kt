/*
 * Selects the guild-search part of the filled profile state, so callers can observe that part
 * alone.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

/**
 * A null guildSearch is returned unchanged.
 */
internal val SELECTOR_FILLED_PROFILE_STATE_GUILD_SEARCH: Function1<FilledProfileState, GuildSearchState?> = object : Function1<FilledProfileState, GuildSearchState?> {
  override fun invoke(it: FilledProfileState): GuildSearchState? {
    return it.guildSearch
  }
}
