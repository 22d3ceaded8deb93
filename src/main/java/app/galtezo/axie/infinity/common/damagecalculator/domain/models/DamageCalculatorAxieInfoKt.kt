/*
 * Converts a calculator ability into an AxieCard by copying its id, name, attack, defense, energy,
 * icon, image and description. It also maps the expect type and card class to card models, and the
 * remaining arguments get fixed empty, zero or false values.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain.models

import app.galtezo.axie.infinity.common.axieCard.data.local.models.expectTypeToModel
import app.galtezo.axie.infinity.common.axieCard.data.local.models.axieClassToModel
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.axieCard.models.AxiePart

fun DamageCalculatorAxieAbility.getCard(): AxieCard {
    // The arguments after the named ones are positional, so their order must match AxieCard's
    // constructor; the icon URL fills three slots and the part is always Back.
    return AxieCard(
        id = ability.id,
        ability.axiePart.name,
        ability.name,
        ability.defaultAttack,
        ability.defaultDefense,
        ability.defaultEnergy,
        expectType = expectTypeToModel(type = ability.expectType),
        ability.iconURL,
        ability.iconURL,
        ability.iconURL,
        ability.imageURL,
        "",
        "",
        ability.description,
        AxiePart.Back,
        axieClass = axieClassToModel(axieClass = ability.cardClass),
        "",
        0,
        0,
        0,
        false,
        false,
        false,
        false,
    )
}
