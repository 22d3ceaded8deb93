/*
 * Holds one linked wallet entry: uid, ronin and timestamp strings.
 */
package app.galtezo.axie.infinity.common.profile.data.models

data class ProfileWallet(
    val updatedAt: String,
    val createdAt: String,

    val uid: String,
    val ronin: String
)
