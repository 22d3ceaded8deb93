/*
 * Combines the search query with the list and confirm states, both starting Idle.
 */
package app.galtezo.axie.infinity.common.guildsearch.mvi

data class GuildSearchState(
    val query: String = "",
    val listState: GuildListState = GuildListState.Idle,
    val confirmState: GuildConfirmState = GuildConfirmState.Idle
) {
    companion object
}
