/*
 * Carries one guild record decoded by kotlinx.serialization, before it is mapped to the AxieGuild
 * model.
 */
package app.galtezo.axie.infinity.common.guild.data.remote.models

import kotlinx.serialization.Serializable

/**
 * The four social links have defaults, so input may omit them.
 */
@Serializable
data class AxieGuildDto(
    val id: Int,
    val name: String,
    val acronym: String?,
    val logoUrl: String?,
    val discord: String? = null,
    val twitter: String? = null,
    val facebook: String? = null,
    val website: String? = null
)
