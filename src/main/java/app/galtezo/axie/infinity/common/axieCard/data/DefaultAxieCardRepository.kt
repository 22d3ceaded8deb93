package app.galtezo.axie.infinity.common.axieCard.data

import app.galtezo.axie.infinity.common.axieCard.data.local.AxieCardLocalDataSource
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardRemoteDataSource
import kotlinx.coroutines.flow.flow

/**
 * An offline-first implementation of the [AxieCardRepository]. It first emits the cards
 * from the local data source and then, if the remote data source returns a non-empty
 * list, emits the remote cards. Remote failures are ignored.
 */
class DefaultAxieCardRepository(
    private val localDataSource: AxieCardLocalDataSource,
    private val remoteDataSource: AxieCardRemoteDataSource
) : AxieCardRepository {

    override fun getCardsList() = flow {
        emit(localDataSource.getCardList())
        // On any remote failure the flow completes after only the local emission.
        runCatching {
            remoteDataSource.getCardList()
        }.onSuccess { remoteAxieCards ->
            if (remoteAxieCards.isNotEmpty()) {
                emit(remoteAxieCards)
            }
        }
    }

}
