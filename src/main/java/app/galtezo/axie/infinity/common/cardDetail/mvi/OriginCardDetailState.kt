/*
 * Immutable value holding one AxieOriginCard rather than an AxieCard.
 */
package app.galtezo.axie.infinity.common.cardDetail.mvi

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard

data class OriginCardDetailState(
    val card: AxieOriginCard,
) {
    /**
     * Empty, but lets companion extensions be declared for this type.
     */
    companion object
}
