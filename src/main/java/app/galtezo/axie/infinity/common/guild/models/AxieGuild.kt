/*
 * Describes a guild: id, name, optional acronym and logo, and optional social links.
 */
package app.galtezo.axie.infinity.common.guild.models

data class AxieGuild(
    val id: Int,
    val name: String,
    val acronym: String?,
    val logoUrl: String?,
    val socialLinks: SocialLinks
) {
    data class SocialLinks(
        val discord: String? = null,
        val twitter: String? = null,
        val facebook: String? = null,
        val website: String? = null,
    ) {
        /**
         * True if at least one of the four links is non-null.
         */
        val anyLinkAvailable: Boolean
            get() = listOf(discord, twitter, facebook, website).any { it != null }
    }
}
