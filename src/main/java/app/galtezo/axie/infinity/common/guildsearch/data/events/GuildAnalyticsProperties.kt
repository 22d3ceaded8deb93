/*
 * Defines a user property that records the profile's guild name.
 */
package app.galtezo.axie.infinity.common.guildsearch.data.events

import com.galtezo.mgframework.meta.analytics.core.UserProperty

sealed class GuildAnalyticsProperties: UserProperty(){

    data class ProfileGuildName(val guildName: String?): GuildAnalyticsProperties(){
        override val name: String = "Profile_Guild_Name"
        /**
         * A null guild name is reported as "none".
         */
        override val value: Any = guildName ?: "none"
    }

}
