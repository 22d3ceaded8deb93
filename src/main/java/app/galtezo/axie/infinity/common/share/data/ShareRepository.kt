/*
 * Passes the wallet id and period straight to the remote source and returns its Result, which
 * holds the report URL.
 */
package app.galtezo.axie.infinity.common.share.data

import app.galtezo.axie.infinity.common.share.data.remote.ShareRemoteDataSource

class ShareRepository(
    private val remoteDataSource: ShareRemoteDataSource
) {
    suspend fun fetchShareResource(walletId: String, period: SharePeriod) =
        remoteDataSource.fetchReport(walletId, period)
}
