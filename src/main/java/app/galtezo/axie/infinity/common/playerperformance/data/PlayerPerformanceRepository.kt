/*
 * Loads a wallet's performance report and returns either success or failure inside a Result.
 */
package app.galtezo.axie.infinity.common.playerperformance.data

import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport

public interface PlayerPerformanceRepository {

    public suspend fun fetchReport(walletId: String): Result<PlayerPerformanceReport>
}
