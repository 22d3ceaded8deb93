/*
 * Builds fresh calculator axies from either a player axie or an axie info record, copying
 * identity, class, image, breed info, stats and parts. Both start unselected with no damage and
 * every ability at a selected count of zero, so totalEnergy begins at 0.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie

fun PlayerAxie.toDamageCalculatorAxie(): DamageCalculatorAxie {
    return DamageCalculatorAxie(
        info = DamageCalculatorAxieInfo(
            axieName = name,
            axieId = id,
            axieClass = axieClass,
            axieImageURL = imageUrl,
            breedInfo = breedInfo,
            stats = stats,
            parts = parts,
            abilities = abilities.map { DamageCalculatorAxieAbility(it, 0) }
        ),
        isSelected = false,
        damage = null
    )
}

/**
 * Same mapping as for PlayerAxie, but reads AxieInfo's axie-prefixed property names.
 */
fun AxieInfo.toDamageCalculatorAxie(): DamageCalculatorAxie {
    return DamageCalculatorAxie(
        info = DamageCalculatorAxieInfo(
            axieName = axieName,
            axieId = axieId,
            axieClass = axieClass,
            axieImageURL = axieImageURL,
            breedInfo = breedInfo,
            stats = stats,
            parts = parts,
            abilities = abilities.map { DamageCalculatorAxieAbility(it, 0) }
        ),
        isSelected = false,
        damage = null
    )
}
