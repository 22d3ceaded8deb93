/*
 * Passes match-history requests for a wallet straight to the remote data source, which returns one
 * page of matches with their summary, wrapped in a Result.
 */
package app.galtezo.axie.infinity.common.matches.data

import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesRemoteDataSource

class MatchesRepository(private val remoteDatasource: MatchesRemoteDataSource) {

    suspend fun getMatchesByWallet(
        wallet: String,
        page: Int,
        pageSize: Int
    ): Result<Pair<List<Match>, MatchesSummary>> = remoteDatasource.getMatchesByWallet(wallet, page, pageSize)
}
