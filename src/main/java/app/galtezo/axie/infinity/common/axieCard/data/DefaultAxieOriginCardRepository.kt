/*
 * Emits the local origin cards first, then the remote list if fetching it does not throw; remote
 * errors are dropped.
 */
package app.galtezo.axie.infinity.common.axieCard.data

import app.galtezo.axie.infinity.common.axieCard.data.local.AxieOriginCardLocalDataSource
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieOriginCardRemoteDataSource
import kotlinx.coroutines.flow.flow

class DefaultAxieOriginCardRepository(
    private val remoteDataSource: AxieOriginCardRemoteDataSource,
    private val localDataSource: AxieOriginCardLocalDataSource
) : AxieOriginCardRepository {

    override fun getCardsList() = flow {
        emit(localDataSource.getCardList())

        runCatching {
            remoteDataSource.getCardList()
        }.onSuccess {
            // Unlike the plain card repository, an empty remote list is emitted too, so it becomes
            // the latest value collectors see.
            emit(it)
        }
    }
}
