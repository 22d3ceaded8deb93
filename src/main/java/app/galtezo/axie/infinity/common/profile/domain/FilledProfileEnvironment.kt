/*
 * Combines the ProfileOverviewEnvironment, MatchesListEnvironment and GuildSearchEnvironment
 * contracts with player lookup by wallet, four tracking calls and an AppRatingEnvironment, so one
 * object serves all of them. Lookup returns an Effect, while tracking returns nothing. The empty
 * companion is a receiver for extensions such as failingFake.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchEnvironment
import app.galtezo.axie.infinity.common.matchesList.MatchesListEnvironment
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment

import com.galtezo.mgframework.architecture.Effect

interface FilledProfileEnvironment : ProfileOverviewEnvironment, MatchesListEnvironment,
    GuildSearchEnvironment {
    fun getPlayerInfo(walletAddress: String): Effect<PlayerInfo>
    fun trackProfileProperty(walletAddress: String?)
    fun trackUnlinkGuild(guild: AxieGuild)
    fun trackGuildProperty(guildName: String?)
    fun trackDidUnlinkGameProfile(playerInfo: PlayerInfo)
    val appRatingEnvironment: AppRatingEnvironment

    companion object
}
