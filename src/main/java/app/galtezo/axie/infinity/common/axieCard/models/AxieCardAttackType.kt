/*
 * Closed set of three attack kinds, each a singleton object.
 */
package app.galtezo.axie.infinity.common.axieCard.models

sealed class AxieCardAttackType {
    object Melee : AxieCardAttackType()
    object Ranged : AxieCardAttackType()
    object Support : AxieCardAttackType()
}
