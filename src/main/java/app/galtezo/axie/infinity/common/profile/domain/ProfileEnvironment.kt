/*
 * Gathers the profile logic's dependencies: child environments for the empty and filled states, an
 * Effect source of linked wallets, suspend calls that unlink a wallet by address and finish
 * onboarding, and an analytics tracker. It implements ProfilePropertiesTracker by forwarding
 * values to that tracker as properties.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.guildsearch.data.events.GuildAnalyticsProperties
import app.galtezo.axie.infinity.common.profile.analytics.HomeProperties
import app.galtezo.axie.infinity.common.profile.data.models.ProfileWallet

import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker

data class ProfileEnvironment(
    val emptyProfileEnvironment: EmptyProfileEnvironment,
    val filledProfileEnvironment: FilledProfileEnvironment,
    val getLinkedWallets: () -> Effect<List<ProfileWallet>>,
    val unlinkWalletToProfile: suspend (walletAddress: String) -> Unit,
    val finishLinkProfileOnboarding: suspend () -> Unit,
    val analyticsTracker: AnalyticsTracker,
) : ProfilePropertiesTracker {

    override fun trackGuildProperty(guildName: String?) {
        analyticsTracker.trackProperty(GuildAnalyticsProperties.ProfileGuildName(guildName))
    }

    /**
     * A null wallet address is passed through to the property unchanged.
     */
    override fun trackProfileProperty(walletAddress: String?) {
        analyticsTracker.trackProperty(HomeProperties.ProfileRoninWallet(walletAddress))
    }
}
