/*
 * Names the attack-type strings that expectTypeToModel matches stored text against.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local.models

internal enum class AxieCardAttackTypeDbo(val value: String) {
    MELEE("melee"),
    RANGED("ranged")
}
