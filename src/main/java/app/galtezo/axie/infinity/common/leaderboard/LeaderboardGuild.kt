/*
 * Adds lenses to LeaderboardGuild's companion that read or replace a guild's average SLP and MMR,
 * returning changed copies.
 */
package app.galtezo.axie.infinity.common.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import com.galtezo.mgframework.architecture.Lens

/**
 * As a getter, each access builds a fresh Lens.
 */
val LeaderboardGuild.Companion.averageSlp
  get() = Lens<LeaderboardGuild, Long>(
    get = { guild -> guild.averageSlp },
    set = { guild, value -> guild.copy(averageSlp = value) }
  )

val LeaderboardGuild.Companion.averageMmr
  get() = Lens<LeaderboardGuild, Long>(
    get = { guild -> guild.averageMmr },
    set = { guild, value -> guild.copy(averageMmr = value) }
  )
