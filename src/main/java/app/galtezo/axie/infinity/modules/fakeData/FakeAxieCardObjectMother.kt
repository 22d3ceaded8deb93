package app.galtezo.axie.infinity.modules.fakeData

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.axieCard.models.AxieCardAttackType
import app.galtezo.axie.infinity.common.axieCard.models.AxiePart

/**
 * Single card built on the axieCard models. There AxiePart is used as a value like AxiePart.Back,
 * not as the data-model class with an id and name.
 */
object FakeAxieCardObjectMother {
    /**
     * defense equals maxDefense (115), so the card sits at the top of its range. All four flags
     * are false, which gives the plain, inactive, non-mystic state.
     */
    val shelter = AxieCard(
        id = "shelter",
        mysticId = "Hermit",
        mysticName = "Shelter",
        energy = 0,
        defense = 115,
        attackNumber = 1,
        attackType = AxieCardAttackType.Melee,
        effectId = "critical-block",
        effectText = "Critical block",
        effectIconUrl = "https://storage.googleapis.com/axie-cdn/game/cards/effect-icons/critical-block.png",
        backgroundUrl = "https://storage.googleapis.com/axie-cdn/game/cards/base/aquatic-back-02.png",
        iconFrameColor = "#ACBCBF",
        name = "Critical Block",
        description = "Disable critical strikes on this Axie during this round.",
        axiePart = AxiePart.Back,
        axieClass = AxieClass.Aquatic,
        backgroundId = "back-hermit--back-crystal-hermit",
        maxDefense = 115,
        maxEnergy = 60,
        maxAttack = 18,
        isMystic = false,
        isXMas = false,
        isActive = false,
        isWeak = false
    )
}
