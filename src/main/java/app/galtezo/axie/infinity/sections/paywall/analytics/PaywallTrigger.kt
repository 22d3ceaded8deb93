/*
 * Defines the fixed set of paywall triggers, each a singleton whose value is the string reported
 * as a PaywallEvents.Trigger; the sealed base lets a when over these triggers be exhaustive.
 */
package app.galtezo.axie.infinity.sections.paywall.analytics

import com.galtezo.mgframework.features.auth.core.analytics.PaywallEvents

sealed class PaywallTrigger : PaywallEvents.Trigger {

    object HomeCta : PaywallTrigger() {
        override val value = "home_cta"
    }

    object CardsCta : PaywallTrigger() {
        override val value = "cards_cta"
    }

    object BonusesDamageOverlay : PaywallTrigger() {
        override val value = "bonuses_dmg_overlay_cta"
    }

    object Settings : PaywallTrigger() {
        override val value = "settings_cta"
    }
}
