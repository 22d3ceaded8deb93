/*
 * Maps the remote stat DTO to the AxieStat model, passing name, value and icon URL unchanged.
 */
package app.galtezo.axie.infinity.common.axie.data.remote.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieStat

fun AxieStatDto.toModel() =
    AxieStat(
        name = name,
        value = value,
        iconURL = iconURL
    )
