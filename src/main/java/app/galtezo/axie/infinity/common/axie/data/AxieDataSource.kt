/*
 * Contract for fetching an axie's basic info by id, wrapped in a Result.
 */
package app.galtezo.axie.infinity.common.axie.data

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics

interface AxieDataSource {
    suspend fun getAxieInfo(axieId: String): Result<AxieInfoBasics>
}
