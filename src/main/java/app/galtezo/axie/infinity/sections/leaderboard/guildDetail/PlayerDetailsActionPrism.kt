package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction

import com.galtezo.mgframework.architecture.Prism

/**
 * Maps a player details action to the `GuildDetailAction` type
 * through a `Prism` built from [ToPlayerDetailsAction] and [FromPlayerDetailsAction].
 */
internal object PlayerDetailsActionPrism : (FilledProfileAction) -> GuildDetailAction {
    /**
     * Embeds the given player details action into the `GuildDetailAction` type.
     *
     * @param playerDetailsAction The player details action to embed.
     * @return The embedded player details action as a `GuildDetailAction`.
     */
    override fun invoke(
        playerDetailsAction: FilledProfileAction
    ): GuildDetailAction = Prism(
        ToPlayerDetailsAction,
        FromPlayerDetailsAction
    ).embed(playerDetailsAction)
}
