/*
 * Supplies a PaywallEvents.Trigger whose value is the constant string "cards_cta".
 */
package com.galtezo.mgframework.features.payments.android.screens

import com.galtezo.mgframework.features.auth.core.analytics.PaywallEvents

internal class PaywallPreviewTrigger : PaywallEvents.Trigger {
    override val value: String = "cards_cta"
}
