package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guild.models.GuildPlayerStats
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.PlayerDetailsPage

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding

/**
 * Factory class to create [PlayerDetailsPage] instances.
 *
 * @property player The guild player stats.
 * @property store The [Store] holding the [GuildDetailState] and [GuildDetailAction].
 */
internal class PlayerDetailsPageFactory(
    private val player: GuildPlayerStats,
    private val store: Store<GuildDetailState, GuildDetailAction>
) : (Binding<Boolean>) -> PlayerDetailsPage {

    /**
     * Invokes the creation of a [PlayerDetailsPage] instance.
     *
     * @param nav The navigation binding.
     * @return A new instance of [PlayerDetailsPage] with the specified wallet ID,
     * derived store, and navigation binding.
     */
    override fun invoke(nav: Binding<Boolean>): PlayerDetailsPage =
        PlayerDetailsPage(
            player.walletId,
            store.derived(
                GuildPlayerDetailsStateLens,
                PlayerDetailsActionPrism
            ),
            nav
        )
}
