/*
 * Declares a contract for recording a wallet address and guild name, both nullable.
 */
package app.galtezo.axie.infinity.common.profile.domain

interface ProfilePropertiesTracker {
    fun trackProfileProperty(walletAddress: String?)
    fun trackGuildProperty(guildName: String?)
}
