/*
 * Converts a remote player-axie DTO into a domain PlayerAxieBasics. It returns a full PlayerAxie
 * only when every nullable detail field is present, and a PlayerAxieEgg otherwise. Nested DTOs go
 * through their own toModel extensions, and converting abilities also needs the raw parts list.
 */
@file:JvmName("PlayerAxieDtoKt")

package app.galtezo.axie.infinity.common.player.data.remote.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieBreedInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieStats
import app.galtezo.axie.infinity.common.axie.data.remote.models.toModel
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieEgg

// Without class, breeding, stats, parts and abilities the axie is still an egg
internal fun PlayerAxieDto.toModel(): PlayerAxieBasics = if (
    axieClass != null &&
    breedCount != null &&
    breedLimit != null &&
    stats != null &&
    parts != null &&
    abilities != null &&
    originAbilities != null
) {
    // The null checks above smart-cast these fields to non-null. Each stat is found by name with
    // first, which throws if hp, speed, morale or skill is missing.
    PlayerAxie(
        name = name,
        id = axieId,
        axieClass = axieClass.toModel(),
        imageUrl = axieImageURL,
        breedInfo = AxieBreedInfo(breedCount, breedLimit),
        stats = AxieStats(
            hp = stats.first { it.name == "hp" }.value,
            speed = stats.first { it.name == "speed" }.value,
            morale = stats.first { it.name == "morale" }.value,
            skill = stats.first { it.name == "skill" }.value
        ),
        parts = parts.map { it.toModel() },
        abilities = abilities.map { it.toModel(parts) },
        originAbilities = originAbilities.map { it.toModel() }
    )
} else {
    // Only the name, id and image are kept, so any detail fields that were present are dropped.
    PlayerAxieEgg(name, axieId, axieImageURL)
}
