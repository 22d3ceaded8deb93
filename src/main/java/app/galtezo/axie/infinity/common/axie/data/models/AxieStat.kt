/*
 * Holds one named integer stat, with an icon URL that may be null.
 */
package app.galtezo.axie.infinity.common.axie.data.models

data class AxieStat(
    val name: String,
    val value: Int,
    val iconURL: String?
)
