package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild

/**
 * Content type of the item at an index.
 *
 * [contentType]: maps a [LeaderboardGuild] to its content type.
 * [items]: the listed guilds.
 */
internal data class ItemContentTypeAt(
    val contentType: (
        LeaderboardGuild,
    ) -> Any?,
    val items: List<LeaderboardGuild>,
) : (
        Int,
    ) -> Any? by {
    /**
     * Looked up by index like ItemKeyAt. An index outside the list throws from items[it].
     */
    contentType(items[it])
}
