/*
 * Maps the serialized wallet record to the ProfileWallet model, copying all four string fields
 * unchanged by name.
 */
@file:JvmName("ProfileWalletDtoKt")

package app.galtezo.axie.infinity.common.profile.data.remote.models

import app.galtezo.axie.infinity.common.profile.data.models.ProfileWallet

fun ProfileWalletDto.toModel() = ProfileWallet(
    updatedAt = updatedAt,
    createdAt = createdAt,
    uid = uid,
    ronin = ronin
)
