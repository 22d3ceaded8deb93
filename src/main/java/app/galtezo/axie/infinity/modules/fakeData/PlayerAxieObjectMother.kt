/*
 * Provides a grown PlayerAxie and a PlayerAxieEgg as player-owned axie fixtures. The grown axie
 * reuses the four abilities from AxieAbilityObjectMother, so reading it initialises that object
 * first.
 */
package app.galtezo.axie.infinity.modules.fakeData

import app.galtezo.axie.infinity.common.axie.data.models.AxieBreedInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.AxiePart
import app.galtezo.axie.infinity.common.axie.data.models.AxiePartType
import app.galtezo.axie.infinity.common.axie.data.models.AxieStats
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieEgg

/**
 * Both fixtures are fixed literals. Apart from the shared abilities, nothing here depends on the
 * current time or on other fixtures.
 */
object PlayerAxieObjectMother {
    /**
     * This mirrors AxieInfoObjectMother.plantito in name, id, parts and abilities, but its stats
     * here are 44, 55, 35, 30. PlayerAxie takes no owner or parent fields, so none are given. The
     * image URL is the same literal and is not derived from id.
     */
    val plantito = PlayerAxie(
        name = "Plantito",
        id = "7199642",
        axieClass = AxieClass.Plant,
        imageUrl = "https://storage.googleapis.com/assets.axieinfinity.com/axies/7588523/axie/axie-full-transparent.png",
        breedInfo = AxieBreedInfo(0,7),
        stats = AxieStats(44, 55, 35, 30),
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

    /**
     * An egg has only a name, id and image. The name embeds the id after "#".
     */
    val egg = PlayerAxieEgg(
        name = "Axie #11330220",
        id = "11330220",
        imageUrl = "https://cdn.axieinfinity.com/avatars/egg/aquatic-plant-egg-full-transparent.png"
    )
}
