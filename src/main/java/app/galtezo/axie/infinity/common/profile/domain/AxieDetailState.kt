package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.cardDetail.mvi.CardDetailState
import app.galtezo.axie.infinity.common.cardDetail.mvi.OriginCardDetailState
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.utils.Resource
import com.galtezo.mgframework.architecture.Lens

/**
 * Each subclass takes these three as private constructor values and passes them up, so callers
 * read them through the base properties, while data-class equals and copy still include them.
 */
sealed class AxieDetailState(
    val profileLinkedWalletId: String,
    val playerAxie: PlayerAxieBasics,
    val axieOwner: PlayerInfo
) {
    data class Error(
        private val walletId: String,
        private val axie: PlayerAxieBasics,
        private val owner: PlayerInfo
    ) : AxieDetailState(walletId,axie, owner)
    data class Loading(
        private val walletId: String,
        private val axie: PlayerAxieBasics,
        private val owner: PlayerInfo
    ) : AxieDetailState(walletId,axie, owner)
    /**
     * parentDetail is itself an AxieDetailState, so a parent's detail can nest inside this Loaded
     * state, and that parent's own state can nest further.
     */
    data class Loaded(
        val axieInfo: AxieInfoBasics,
        val parents: Resource<List<Pair<Boolean, AxieInfo?>>>,
        private val walletId: String,
        private val axie: PlayerAxieBasics,
        private val owner: PlayerInfo,
        val parentDetail: AxieDetailState? = null,
        val cardDetail: CardDetailState? = null,
        val originCardDetail: OriginCardDetailState? = null
    ) : AxieDetailState(walletId, axie, owner)

    companion object {
        // Lenses only read or replace the card details of a Loaded state; other states pass through unchanged.
        val cardDetail: Lens<AxieDetailState, CardDetailState?>
            get() = Lens(
                { state: AxieDetailState ->
                    when (state) {
                        is Loaded -> state.cardDetail
                        else -> null
                    }
                },
                { source: AxieDetailState, state: CardDetailState? ->
                    when (source) {
                        is Loaded -> source.copy(cardDetail = state)
                        else -> source
                    }
                }
            )

        /**
         * A new Lens is built on every access. A value set on Error or Loading is dropped, so
         * reading it back gives null.
         */
        val originCardDetail: Lens<AxieDetailState, OriginCardDetailState?>
            get() = Lens(
                { state: AxieDetailState ->
                    when (state) {
                        is Loaded -> state.originCardDetail
                        else -> null
                    }
                },
                { source: AxieDetailState, state: OriginCardDetailState? ->
                    when (source) {
                        is Loaded -> source.copy(originCardDetail = state)
                        else -> source
                    }
                }
            )
    }

}
