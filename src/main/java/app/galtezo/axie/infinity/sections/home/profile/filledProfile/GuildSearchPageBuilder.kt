/*
 * Builds the guild search page for a filled profile from two bindings, giving it the player's
 * wallet address and a store derived from the profile store. The derived store reads and writes
 * the profile's guildSearch field through a Lens made of GuildSearchStateGetter and
 * WithGuildSearchState. It passes actions through a Prism made of GuildSearchActionWrapper and
 * GuildSearchActionUnwrapper.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchState
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.sections.home.searchGuild.GuildSearchPage

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding

internal class GuildSearchPageBuilder(
    private val playerInfo: PlayerInfo,
    private val store: Store<FilledProfileState, FilledProfileAction>
) : (Binding<Boolean>, Binding<GuildSearchState>) -> GuildSearchPage {

    override operator fun invoke(
        nav: Binding<Boolean>,
        filledProfileNav: Binding<GuildSearchState>
    ): GuildSearchPage {
        return GuildSearchPage(
            walletAddress = playerInfo.walletAddress,
            store = store.derived(
                Lens(
                    GuildSearchStateGetter,
                    WithGuildSearchState
                ),
                prism = Prism(
                    GuildSearchActionWrapper,
                    GuildSearchActionUnwrapper
                )
            ),
            callback = nav
        )
    }
}
