package app.galtezo.axie.infinity.common.damagecalculator.domain.models

import app.galtezo.axie.infinity.common.axieCard.data.local.models.expectTypeToModel
import app.galtezo.axie.infinity.common.axieCard.data.local.models.axieClassToModel
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.axieCard.models.AxiePart

/**
 * The icon URL fills iconId, iconIdName and iconIdUrl. part is always Back; ability.axiePart
 * reaches the card only as partName.
 */
fun DamageCalculatorAxieAbility.getCard(): AxieCard {
    // Named arguments stay in declaration order so the trailing positional ones fill the remaining
    // AxieCard parameters. Reordering that constructor shifts them silently.
    return AxieCard(
        id = ability.id,
        partName = ability.axiePart.name,
        skillName = ability.name,
        defaultAttack = ability.defaultAttack,
        defaultDefense = ability.defaultDefense,
        defaultEnergy = ability.defaultEnergy,
        expectType = expectTypeToModel(type = ability.expectType),
        iconId = ability.iconURL,
        iconIdName = ability.iconURL,
        iconIdUrl = ability.iconURL,
        backgroundCardUrl = ability.imageURL,
        triggerColor = "",
        triggerText = "",
        description = ability.description,
        part = AxiePart.Back,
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
