/*
 * Serializable remote form of a named integer stat with an optional icon URL.
 */
package app.galtezo.axie.infinity.common.axie.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AxieStatDto(val name: String, val value: Int, val iconURL: String?)
