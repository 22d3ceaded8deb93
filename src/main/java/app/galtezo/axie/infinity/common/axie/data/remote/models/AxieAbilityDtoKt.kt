/*
 * Maps a decoded ability to the app's AxieAbility, using its mounted image URL and attaching the
 * matching part from the given list; attackMultiplier stays null.
 */
@file:JvmName("AxieAbilityDtoKt")

package app.galtezo.axie.infinity.common.axie.data.remote.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieAbility

fun AxieAbilityDto.toModel(parts: List<AxiePartDto>): AxieAbility {
    return AxieAbility(
        id = id,
        name = name,
        description = description,
        iconURL = iconURL,
        imageURL = mountedImageURL,
        defaultAttack = defaultAttack,
        defaultDefense = defaultDefense,
        defaultEnergy = defaultEnergy,
        expectType = expectType,
        cardClass = cardClass,
        // The part whose class and type match the first two dash-separated segments of the ability id
        axiePart = parts.first {
            // For id "a-b-c", p is [a, b]; first throws when no part matches, and p[1] throws for
            // an id without a dash.
            id.split("-").take(2).let { p ->
                it.`class`.equals(p[0], ignoreCase = true) && it.type.equals(
                    p[1], ignoreCase = true
                )
            }
        }.toModel(),
        attackMultiplier = null
    )
}
