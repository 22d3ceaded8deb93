/*
 * Models the guild search result area: idle, empty, loading, failed, or showing the returned
 * guilds.
 */
package app.galtezo.axie.infinity.common.guildsearch.mvi

import app.galtezo.axie.infinity.common.guild.models.AxieGuild

sealed class GuildListState {
    object Idle : GuildListState()
    object Empty : GuildListState()
    object Loading : GuildListState()
    object Error : GuildListState()
    data class GuildList(val guilds: List<AxieGuild>) : GuildListState()
}
