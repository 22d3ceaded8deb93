/*
 * Holds private generic helpers that filter a card list by the runtime type of a card's class,
 * part or attack type, with the wanted type given as a type argument. The JvmName annotation sets
 * the generated Java class name.
 */
@file:JvmName("CardFilterKt")

package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.axieCard.models.AxieCardAttackType
import app.galtezo.axie.infinity.common.axieCard.models.AxiePart

/**
 * Because C is reified and the function is inline, the is check can run at run time. For example,
 * filterCardsByClass<AxieClass.Bird>() keeps only Bird cards.
 */
private inline fun <reified C : AxieClass> List<AxieCard>.filterCardsByClass(): List<AxieCard> {
    return filter { it.axieClass is C }
}

private inline fun <reified P : AxiePart> List<AxieCard>.filterCardsByPart(): List<AxieCard> {
    return filter { it.part is P }
}

private inline fun <reified A : AxieCardAttackType> List<AxieCard>.filterCardsByAttackType(): List<AxieCard> {
    return filter { it.expectType is A }
}
