/*
 * Builds one AxieInfo fixture for the plant axie Plantito from six literal parts and the four
 * abilities held in AxieAbilityObjectMother. Building plantito reads those properties, so
 * AxieAbilityObjectMother is initialised first.
 */
package app.galtezo.axie.infinity.modules.fakeData

import app.galtezo.axie.infinity.common.axie.data.models.AxieBreedInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxiePart
import app.galtezo.axie.infinity.common.axie.data.models.AxiePartType
import app.galtezo.axie.infinity.common.axie.data.models.AxieStats

/**
 * PlayerAxieObjectMother.plantito has the same name, axieId, parts and abilities, but its stats
 * differ: 32, 56, 43, 50 here against 44, 55, 35, 30 there. Tests that compare the two models
 * should not expect equal stats. The image URL is a literal and is not built from axieId.
 */
object AxieInfoObjectMother {
    /**
     * Parts 3 to 6 are the parts the four abilities point to. Eyes and ears have no ability card.
     * It has no origin abilities, and both parent ids repeat the axieId.
     */
    val plantito = AxieInfo(
        axieName = "Plantito",
        owner =  "ronin:0000000000000000000000000000000000000000",
        ownerName = "Galtezo",
        axieId = "7199642",
        parentsIds =  listOf("7199642", "7199642"),
        axieClass = AxieClass.Plant,
        axieImageURL = "https://storage.googleapis.com/assets.axieinfinity.com/axies/7588523/axie/axie-full-transparent.png",
        breedInfo = AxieBreedInfo(0,7),
        stats = AxieStats(32, 56, 43, 50),
        parts = listOf(
            AxiePart("1", "Scar", AxieClass.Plant, AxiePartType.Eyes),
            AxiePart("2", "Sakura", AxieClass.Plant, AxiePartType.Ears),
            AxiePart("3", "Pumpkin", AxieClass.Plant, AxiePartType.Back),
            AxiePart("4", "Serious", AxieClass.Plant, AxiePartType.Mouth),
            AxiePart("5", "Cactus", AxieClass.Plant, AxiePartType.Horns),
            AxiePart("6", "Hot Butt", AxieClass.Plant, AxiePartType.Tail),
        ),
        abilities = listOf(
            AxieAbilityObjectMother.octoberTreat,
            AxieAbilityObjectMother.vegetalBite,
            AxieAbilityObjectMother.pricklyTrap,
            AxieAbilityObjectMother.spicySurprise,
        ),
        originAbilities = listOf()
    )
}
