/*
 * Lists the inputs to the guild search flow: query edits and fetch requests, search results or
 * failure, and a guild confirmation for a wallet with its success or failure.
 */
package app.galtezo.axie.infinity.common.guildsearch.mvi

import app.galtezo.axie.infinity.common.guild.models.AxieGuild

sealed class GuildSearchAction {

    // query
    data class ChangeQuery(val query: String) : GuildSearchAction()
    object FetchGuild : GuildSearchAction()

    // search result
    data class GuildListLoaded(val guildList: List<AxieGuild>) : GuildSearchAction()
    object GuildSearchError : GuildSearchAction()

    // confirm
    data class ConfirmGuildSelection(
        val walletAddress: String,
        val guild: AxieGuild
    ) : GuildSearchAction()

    data class ConfirmGuildSuccess(val guild: AxieGuild) : GuildSearchAction()
    object ConfirmGuildError : GuildSearchAction()
}
