package app.galtezo.axie.infinity.common.axieCard.models

/**
 * Sealed, so a when over parts needs no else branch.
 */
sealed class AxiePart {
    object Back : AxiePart()
    object Horn : AxiePart()
    object Mouth : AxiePart()
    object Tail : AxiePart()
    object Eyes : AxiePart()
    object Ears : AxiePart()
}
