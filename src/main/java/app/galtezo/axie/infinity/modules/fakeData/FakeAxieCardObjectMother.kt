/*
 * Holds one fixed AxieCard fixture, the Aquatic Shelter back card, with every field given as a
 * literal.
 */
package app.galtezo.axie.infinity.modules.fakeData

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.axieCard.models.AxieCardAttackType
import app.galtezo.axie.infinity.common.axieCard.models.AxiePart

/**
 * AxiePart here comes from the axieCard models and is used as AxiePart.Back. It is not the axie
 * data AxiePart with an id and a name that the other fixtures use. abilityScore repeats
 * defaultDefense (115), and iconIdUrl ends with the iconId value, so keep each of these pairs in
 * step when editing.
 */
object FakeAxieCardObjectMother {
    /**
     * An Aquatic back card for previews. All four flags are false, so it has no combo bonus and
     * no class restriction.
     */
    val shelter = AxieCard(
        id = "shelter",
        partName = "Hermit",
        skillName = "Shelter",
        defaultAttack = 0,
        defaultDefense = 115,
        defaultEnergy = 1,
        expectType = AxieCardAttackType.Melee,
        iconId = "critical-block",
        iconIdName = "Critical block",
        iconIdUrl = "https://storage.googleapis.com/axie-cdn/game/cards/effect-icons/critical-block.png",
        backgroundCardUrl = "https://storage.googleapis.com/axie-cdn/game/cards/base/aquatic-back-02.png",
        triggerColor = "#ACBCBF",
        triggerText = "Critical Block",
        description = "Disable critical strikes on this Axie during this round.",
        part = AxiePart.Back,
        axieClass = AxieClass.Aquatic,
        filterId = "back-hermit--back-crystal-hermit",
        abilityScore = 115,
        abilityScoreExtra = 60,
        abilityScoreAxieClass = 18,
        comboBonus = false,
        plantOnly = false,
        aquaticOnly = false,
        chainOnly = false
    )
}
