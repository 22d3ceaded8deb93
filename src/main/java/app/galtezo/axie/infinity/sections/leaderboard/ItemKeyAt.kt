package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild

/**
 * Key of the item at an index.
 *
 * [key]: maps a [LeaderboardGuild] to its key.
 * [items]: the listed guilds.
 */
internal data class ItemKeyAt(
    val key: (
        LeaderboardGuild,
    ) -> Any,
    val items: List<LeaderboardGuild>,
) : (
        Int,
    ) -> Any by {
    /**
     * The index must be in 0 until items.size, or items[it] throws.
     */
    key(items[it])
}
