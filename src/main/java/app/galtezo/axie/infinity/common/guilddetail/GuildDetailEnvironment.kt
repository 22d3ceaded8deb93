/*
 * Bundles what guild detail logic depends on: schedulers for background and main-thread work, the
 * nested profile environment, and suspend functions that fetch guild details and the SLP-to-USD
 * ratio and join or leave a guild by ronAddress. Only the guild fetch returns a Result; the other
 * calls return plain values. The event tracker is private, so analytics go out only through
 * trackPlayerDetails.
 */
package app.galtezo.axie.infinity.common.guilddetail

import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guild.models.GuildDetails
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.playerlist.PlayerListAnalyticEvent
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileEnvironment
import com.badoo.reaktive.scheduler.Scheduler
import com.galtezo.mgframework.meta.analytics.core.EventTracker

data class GuildDetailEnvironment(
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val playerDetailsEnvironment: FilledProfileEnvironment,
    private val eventTracker: EventTracker,
    val fetchGuildDetails: suspend (guildId: Int) -> Result<GuildDetails>,
    val fetchSlpToUsdRatio: suspend () -> Float,
    val joinGuild: suspend (ronAddress: String, guild: AxieGuild) -> Unit,
    val leaveGuild: suspend (ronAddress: String, guild: AxieGuild) -> Unit
) {

    /**
     * Passes both flags through unchanged and always sets the event's origin to GuildDetail, which
     * marks taps from this screen apart from other places that send DidTapPlayerDetails.
     */
    fun trackPlayerDetails(playerInfo: PlayerInfo, itsMyself: Boolean, itsFavorite: Boolean) {
        eventTracker.trackEvent(PlayerListAnalyticEvent.DidTapPlayerDetails(
            playerInfo,
            itsMyself,
            itsFavorite,
            PlayerListAnalyticEvent.DidTapPlayerDetails.Origin.GuildDetail
        ))
    }

    companion object
}
