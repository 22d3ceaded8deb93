/*
 * Carries every AxieInfoBasics field as an immutable data class, so equality and copy cover each
 * field.
 */
package app.galtezo.axie.infinity.common.axie.data.models

data class AxieEggInfo(
    override val axieName: String,
    override val owner: String,
    override val ownerName: String,
    override val parentsIds: List<String>,
    override val axieId: String,
    override val axieImageURL: String,
) : AxieInfoBasics
