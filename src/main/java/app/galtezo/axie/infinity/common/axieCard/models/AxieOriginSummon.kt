/*
 * Optional summon details for a card; any field may be absent.
 */
package app.galtezo.axie.infinity.common.axieCard.models

data class AxieOriginSummon(
    val name: String?,
    val className: String?,
    val hp: String?,
    val effect: String?
)
