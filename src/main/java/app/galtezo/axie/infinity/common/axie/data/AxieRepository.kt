/*
 * Forwards each axie lookup to the injected data source and returns its Result unchanged, with no
 * caching or mapping.
 */
package app.galtezo.axie.infinity.common.axie.data

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics

class AxieRepository(private val remoteDataSource: AxieDataSource) {
    suspend fun getAxieInfo(axieId: String): Result<AxieInfoBasics> {
        return remoteDataSource.getAxieInfo(axieId)
    }
}
