/*
 * Dependencies the reducer calls. fetchReport loads by wallet inside an effect that runs on
 * ioScheduler and is observed on mainScheduler. trackOpenReport fires after every fetch outcome,
 * and shareEnvironment feeds the share reducer.
 */
package app.galtezo.axie.infinity.common.playerperformance

import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport
import app.galtezo.axie.infinity.common.share.ShareEnvironment

import com.badoo.reaktive.scheduler.Scheduler

interface PlayerPerformanceReportEnvironment {
    suspend fun fetchReport(walletId: String): Result<PlayerPerformanceReport>
    fun trackOpenReport(playerWalletId: String, profileName: String, daysWithMatches: Int)
    val ioScheduler: Scheduler
    val mainScheduler: Scheduler
    val shareEnvironment: ShareEnvironment
}
