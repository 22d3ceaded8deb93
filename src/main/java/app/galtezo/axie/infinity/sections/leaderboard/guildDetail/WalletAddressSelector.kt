/*
 * Composes the state's optional route with the playerDetails case, extracts that from the state,
 * and returns its player's wallet address, or null when any link in that chain is missing.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailRoute
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState

import com.galtezo.mgframework.architecture.asOptional

internal object WalletAddressSelector : (GuildDetailState) -> String? {
    override fun invoke(state: GuildDetailState): String? {
        return GuildDetailState.route
            .asOptional()
            .plus(GuildDetailRoute.playerDetails)
            .extract(state)?.playerInfo?.walletAddress
    }
}
