/*
 * Fetches the share report and keeps only its url; runCatching turns any thrown failure into a
 * failed Result.
 */
package app.galtezo.axie.infinity.common.share.data.remote

import app.galtezo.axie.infinity.common.share.data.SharePeriod

class ShareRemoteDataSource(
    private val services: ShareServices
) {
    suspend fun fetchReport(walletId: String, period: SharePeriod) = runCatching {
        services.fetchReport(walletId, period).let { it.url }
    }
}
