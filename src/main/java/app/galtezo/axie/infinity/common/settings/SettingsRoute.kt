/*
 * Lists the settings destinations: five singleton routes and one carrying a
 * SubscriptionStatusState. Each maps to a flat Tag, and a Prism pairs a constructor with an
 * extractor for that state.
 */
package app.galtezo.axie.infinity.common.settings

import com.galtezo.mgframework.architecture.Prism

sealed class SettingsRoute {
    object Paywall : SettingsRoute()
    object EnergyOverlaySettings : SettingsRoute()
    object DamageOverlaySettings : SettingsRoute()
    object SignIn : SettingsRoute()
    object AccountDetails : SettingsRoute()
    data class SubscriptionStatus(val state: SubscriptionStatusState) : SettingsRoute()

    /**
     * The when is exhaustive over the sealed subclasses, so a new route without a branch here will
     * not compile.
     */
    val tag: Tag
        get() = when (this) {
            DamageOverlaySettings -> Tag.DamageOverlaySettings
            EnergyOverlaySettings -> Tag.EnergyOverlaySettings
            Paywall -> Tag.Paywall
            AccountDetails -> Tag.AccountDetails
            SignIn -> Tag.SignIn
            is SubscriptionStatus -> Tag.SubscriptionStatus
        }

    enum class Tag {
        EnergyOverlaySettings, DamageOverlaySettings, Paywall, SignIn, AccountDetails, SubscriptionStatus
    }

    companion object {
        /**
         * A fresh Prism is built on each access; the extractor returns null for any other route,
         * such as Paywall.
         */
        val subscriptionStatus: Prism<SettingsRoute, SubscriptionStatusState>
            get() = Prism(
                { SubscriptionStatus(it) },
                { if (it is SubscriptionStatus) it.state else null }
            )
    }
}
