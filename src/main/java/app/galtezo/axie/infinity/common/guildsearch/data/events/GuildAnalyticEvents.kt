/*
 * Defines the analytics events for linking and unlinking a guild on a profile, each sending the
 * guild's name, acronym and id under a fixed event name.
 */
package app.galtezo.axie.infinity.common.guildsearch.data.events

import app.galtezo.axie.infinity.common.guild.models.AxieGuild

import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent

sealed class GuildAnalyticEvents: AmplitudeAndFirebaseEvent{
    data class DidLinkGuildToProfile(val guild: AxieGuild): GuildAnalyticEvents(){
        override val name: String = "didLinkGuildToProfile"
        /**
         * A null acronym is sent as an empty string, so every value stays non-null, as Map<String,
         * Any> requires.
         */
        override val params: Map<String, Any> = mapOf(
            "guild_name" to guild.name,
            "guild_acronym" to (guild.acronym ?: ""),
            "guild_id" to guild.id
        )
    }

    data class DidUnlinkGuildToProfile(val guild: AxieGuild): GuildAnalyticEvents(){
        override val name: String = "didUnlinkGuildToProfile"
        override val params: Map<String, Any> = mapOf(
            "guild_name" to guild.name,
            "guild_acronym" to (guild.acronym ?: ""),
            "guild_id" to guild.id
        )
    }
}
