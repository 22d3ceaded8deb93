/*
 * Groups four integer stat values for one axie in one immutable value.
 */
package app.galtezo.axie.infinity.common.axie.data.models

data class AxieStats(
    val hp: Int,
    val speed: Int,
    val skill: Int,
    val morale: Int
)
