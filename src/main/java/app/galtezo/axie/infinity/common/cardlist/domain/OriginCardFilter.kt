/*
 * Defines the contract every origin-card filter meets: it takes a list and returns the matching
 * cards. Private reified helpers test cards by tag type, part type or class.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCardType
import app.galtezo.axie.infinity.common.axieCard.models.AxiePart

interface OriginCardFilter {

    fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard>
}

/**
 * The function is reified, so `is T` can be checked at run time. A card passes if any one of its
 * tags is a T, and a card with no tags never passes.
 */
private inline fun <reified T : AxieOriginCardType> filterCardsByOriginType(cards: List<AxieOriginCard>): List<AxieOriginCard> {
    return cards.filter { card -> card.tags.any { it is T } }
}

/**
 * A card matches only when its single partType value is a P.
 */
private inline fun <reified P : AxiePart> filterCardsByOriginPart(cards: List<AxieOriginCard>): List<AxieOriginCard> {
    return cards.filter { card -> card.partType is P }
}

/**
 * This performs the same `is` test that each ClassOriginCardFilter object writes out by hand.
 */
private inline fun <reified C : AxieClass> filterCardsByOriginClass(cards: List<AxieOriginCard>): List<AxieOriginCard> {
    return cards.filter { card -> card.axieClass is C }
}
