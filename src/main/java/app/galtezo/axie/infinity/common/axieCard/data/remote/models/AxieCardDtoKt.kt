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
    // The DTO carries no card-number or purity data, so those fields always get empty, zero or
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
        iconIconIdFormatted = iconId.replace("-", " ").replaceFirstChar { it.uppercase() },
        iconUrl = iconId.parseIconIdUrl(),
        cardUrl = cardUrl,
        triggerColor = triggerColor,
        tiggerText = triggerText,
        description = description,
        axieClass = axieClassToModel(className),
        // The part key is the second dash-separated segment of the card id
        axiePart = axiePartToModel(id.split("-")[1]),

        cardNumber = "",
        cardNumberBack = 0,
        cardNumberEarnByPartPurity = 0,
        cardNumberMixByPartPurity = 0,
        needHighPurity = false,
        isSeasonal = false,
        isMixModifiedCard = false,
        needLowPartPurity = false,
    )
}
