/*
 * Bundles the leaderboard's schedulers, guild-detail dependencies and a suspending guild fetch
 * into one value.
 */
package app.galtezo.axie.infinity.common.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailEnvironment
import com.badoo.reaktive.scheduler.Scheduler

data class LeaderboardEnvironment(
  val ioScheduler: Scheduler,
  val mainScheduler: Scheduler,
  val guildDetailEnvironment: GuildDetailEnvironment,
  val fetchGuilds: suspend () -> Result<List<LeaderboardGuild>>
) {
  /**
   * Left empty so extensions can be declared on LeaderboardEnvironment.Companion.
   */
  companion object
}
