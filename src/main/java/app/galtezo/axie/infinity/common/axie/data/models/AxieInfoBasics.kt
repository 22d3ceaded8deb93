/*
 * Shared axie identity fields; sealed, so implementers such as AxieInfo must share this module.
 */
package app.galtezo.axie.infinity.common.axie.data.models

sealed interface AxieInfoBasics {
    val axieName: String
    val owner: String
    val ownerName: String
    val axieId: String
    val parentsIds: List<String>
    val axieImageURL: String
}
