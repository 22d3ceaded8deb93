/*
 * Builds a domain card from one decoded storage card, copying most fields and deriving the attack
 * type, class, part, a display name and two image URLs.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local.models

import app.galtezo.axie.infinity.common.axieCard.data.utils.parseBackgroundIdUrl
import app.galtezo.axie.infinity.common.axieCard.data.utils.parseIconIdUrl
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

internal fun AxieCardDbo.toModel(): AxieCard {
    // Arguments are positional, so their order must match AxieCard's parameters exactly, and the
    // name built from iconId turns "big-bite" into "Big bite".
    return AxieCard(
        id,
        partName,
        skillName,
        defaultAttack,
        defaultDefense,
        defaultEnergy,
        expectTypeToModel(expectType),
        iconId,
        iconId.replace("-", " ").replaceFirstChar { it.uppercase() },
        parseIconIdUrl(iconId),
        parseBackgroundIdUrl(id),
        triggerColor,
        triggerText,
        description,
        axiePartToModel(part),
        axieClassToModel(axieClass),
        filterId,
        abilityScore,
        abilityScoreExtra,
        abilityScoreAxieClass,
        comboBonus,
        plantOnly,
        aquaticOnly,
        chainOnly
    )
}
