/*
 * Converts stored attack-type text to the domain attack type, ignoring case.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local.models

import app.galtezo.axie.infinity.common.axieCard.models.AxieCardAttackType

/**
 * Any unmatched value, including empty text, yields Melee, while "RANGED" yields Ranged.
 */
internal fun expectTypeToModel(type: String): AxieCardAttackType = when (type.lowercase()) {
    AxieCardAttackTypeDbo.MELEE.value.lowercase() -> AxieCardAttackType.Melee
    AxieCardAttackTypeDbo.RANGED.value.lowercase() -> AxieCardAttackType.Ranged
    else -> AxieCardAttackType.Melee
}
