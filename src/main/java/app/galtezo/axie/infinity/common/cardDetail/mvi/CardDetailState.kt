/*
 * Immutable value holding one AxieCard, with equality and copy() from the data class.
 */
package app.galtezo.axie.infinity.common.cardDetail.mvi

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

data class CardDetailState(
    val card: AxieCard,
) {
    /**
     * Empty, but lets companion extensions be declared for this type.
     */
    companion object
}
