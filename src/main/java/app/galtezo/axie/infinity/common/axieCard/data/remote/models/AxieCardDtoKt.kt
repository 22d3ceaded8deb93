package app.galtezo.axie.infinity.common.axieCard.data.remote.models

import app.galtezo.axie.infinity.common.axieCard.data.local.models.axieClassToModel
import app.galtezo.axie.infinity.common.axieCard.data.local.models.axiePartToModel
import app.galtezo.axie.infinity.common.axieCard.data.local.models.expectTypeToModel
import app.galtezo.axie.infinity.common.axieCard.data.utils.parseIconIdUrl
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

/**
 * Throws if the id has no dash, because the part key is read from index 1 of its split. An icon id
 * like "ancient-curse" becomes the label "Ancient curse", with only the first letter capitalised.
 */
fun AxieCardDto.toModel(): AxieCard {
    // The DTO carries no filter or ability-score data, so those fields always get empty, zero or
    // false.
    return AxieCard(
        id = id,
        partName = partName,
        skillName = skillName,
        defaultAttack = defaultAttack,
        defaultDefense = defaultDefense,
        defaultEnergy = defaultEnergy,
        expectType = expectTypeToModel(expectType),
        iconId = iconId,
        iconIdName = iconId.replace("-", " ").replaceFirstChar { it.uppercase() },
        iconIdUrl = parseIconIdUrl(iconId),
        backgroundCardUrl = cardUrl,
        triggerColor = triggerColor,
        triggerText = triggerText,
        description = description,
        axieClass = axieClassToModel(className),
        // The part key is the second dash-separated segment of the card id
        part = axiePartToModel(id.split("-")[1]),

        filterId = "",
        abilityScore = 0,
        abilityScoreExtra = 0,
        abilityScoreAxieClass = 0,
        comboBonus = false,
        plantOnly = false,
        aquaticOnly = false,
        chainOnly = false,
    )
}
