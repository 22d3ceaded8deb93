/*
 * Maps a decoded guild DTO to the AxieGuild model, copying fields unchanged and grouping the four
 * social links into a nested SocialLinks value.
 */
@file:JvmName("AxieGuildDtoKt")

package app.galtezo.axie.infinity.common.guild.data.remote.models

import app.galtezo.axie.infinity.common.guild.models.AxieGuild

fun AxieGuildDto.toModel() = AxieGuild(
    id = id,
    name = name,
    acronym = acronym,
    logoUrl = logoUrl,
    socialLinks = AxieGuild.SocialLinks(
        discord = discord,
        twitter = twitter,
        facebook = facebook,
        website = website
    )
)
