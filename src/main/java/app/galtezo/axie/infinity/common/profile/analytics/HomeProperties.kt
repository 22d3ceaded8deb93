/*
 * Defines user properties reported for the home screen.
 */
package app.galtezo.axie.infinity.common.profile.analytics

import com.galtezo.mgframework.meta.analytics.core.UserProperty

sealed class HomeProperties : UserProperty() {
    data class ProfileRoninWallet(
        val walletId: String?
    ) : HomeProperties() {
        override val name: String = "Profile_Ronin_Wallet"
        /**
         * A null wallet id is sent as the string "none", so the property always has a non-null
         * value.
         */
        override val value: Any = walletId ?: "none"
    }
}
