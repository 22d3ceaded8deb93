/*
 * Fulfils the repository by passing the wallet id to the remote data source and returning its
 * Result unchanged, with no caching or retry.
 */
package app.galtezo.axie.infinity.common.playerperformance.data

import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport

public class DefaultPlayerPerformanceRepository(
    private val dataSource: PlayerPerformanceRemoteDataSource
) : PlayerPerformanceRepository {

    override suspend fun fetchReport(walletId: String): Result<PlayerPerformanceReport> =
        dataSource.fetchReport(walletId)
}
