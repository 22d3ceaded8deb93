/*
 * Wallet record for kotlinx.serialization; no field has a default, so a missing key fails
 * decoding.
 */
package app.galtezo.axie.infinity.common.profile.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class ProfileWalletDto(
    val updatedAt: String,
    val createdAt: String,
    val uid: String,
    val ronin: String,
)
