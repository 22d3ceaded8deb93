/*
 * Converts a remote axie info DTO into either an egg model or a full axie model, depending on
 * whether six nullable fields are all present; nested class, part and ability DTOs go through
 * their own toModel mappers.
 */
package app.galtezo.axie.infinity.common.axie.data.remote.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieBreedInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieEggInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.axie.data.models.AxieStats

fun AxieInfoDto.toModel(): AxieInfoBasics {
    // Any one of these six being null, e.g. parts missing while the rest are set, yields the egg
    // form.
    return if (axieClass == null || breedCount == null ||
        breedLimit == null || parts == null ||
        abilities == null || originAbilities == null
    ) {
        // A missing owner name or parent id becomes an empty string, so parentsIds always has two
        // entries, sire first.
        AxieEggInfo(
            axieName = axieName,
            owner = owner,
            ownerName = ownerName.orEmpty(),
            parentsIds = listOf(sireId.orEmpty(), matronId.orEmpty()),
            axieId = axieId,
            axieImageURL = axieImageURL
        )
    } else {
        // The null check above lets these six fields be used as non-null here. Stats is not part
        // of that check: it must be present and hold hp, speed, morale and skill entries, or this
        // conversion throws.
        AxieInfo(
            axieName = axieName,
            owner = owner,
            ownerName = ownerName.orEmpty(),
            parentsIds = listOf(sireId.orEmpty(), matronId.orEmpty()),
            axieId = axieId,
            axieClass = axieClass.toModel(),
            axieImageURL = axieImageURL,
            breedInfo = AxieBreedInfo(breedCount, breedLimit),
            stats = AxieStats(
                hp = stats?.first { it.name == "hp" }!!.value,
                speed = stats.first { it.name == "speed" }.value,
                morale = stats.first { it.name == "morale" }.value,
                skill = stats.first { it.name == "skill" }.value,
            ),
            parts = parts.map { part -> part.toModel() },
            abilities = abilities.map { ability -> ability.toModel(parts) },
            originAbilities = originAbilities.map { ability -> ability.toModel() },
        )
    }
}
