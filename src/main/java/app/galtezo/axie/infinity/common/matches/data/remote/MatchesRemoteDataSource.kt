/*
 * Fetches one page of a wallet's matches, maps each DTO to a domain Match and pairs the list with
 * a summary folded from only that page.
 */
package app.galtezo.axie.infinity.common.matches.data.remote

import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.common.matches.foldSummary
import app.galtezo.axie.infinity.common.matches.data.remote.models.mapToDomain

class MatchesRemoteDataSource(private val services: MatchesServices) {

    suspend fun getMatchesByWallet(
        wallet: String,
        page: Int,
        pageSize: Int
    ) : Result<Pair<List<Match>, MatchesSummary>> = runCatching {
        // runCatching turns any request, parsing or mapping exception into a failed Result instead
        // of throwing.
        services.getMatchesByWallet(wallet, page, pageSize).map { match -> match.mapToDomain() }.let { matches ->
            matches to matches.foldSummary()
        }
    }
}
