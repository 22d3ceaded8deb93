/*
 * Declares the side effects the profile overview needs: loading a wallet's axies, loading a
 * player's SLP summary and observing the SLP-to-USD ratio, plus what the axie detail and
 * performance report features require through inheritance.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.player.domain.models.SLPSummary
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportEnvironment

import com.galtezo.mgframework.architecture.Effect

interface ProfileOverviewEnvironment:
    AxieDetailEnvironment,
    PlayerPerformanceReportEnvironment
{
    fun getPlayerAxies(walletAddress: String): Effect<List<PlayerAxieBasics>>
    fun getSlpSummary(playerInfo: PlayerInfo): Effect<SLPSummary>
    fun observeSlpToUsdRatio(): Effect<Float>
}
