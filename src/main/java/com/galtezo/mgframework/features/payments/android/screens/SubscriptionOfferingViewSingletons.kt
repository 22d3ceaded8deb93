/*
 * Holds two fixed SubscriptionOfferingView renderings of the same monthly offering, one selected
 * and one not, each with an empty onSelect, so tapping them does nothing.
 */
package com.galtezo.mgframework.features.payments.android.screens

import androidx.compose.runtime.Composable

import com.galtezo.mgframework.features.auth.core.SelectableOffering
import com.galtezo.mgframework.meta.payments.core.model.SubscriptionOffering

internal object SubscriptionOfferingViewSingletons {
    val selectedOffering: @Composable () -> Unit = {
        SubscriptionOfferingView(offering=SelectableOffering(offering=SubscriptionOffering(title="Monthly", id="Monthly", price="€1.99", priceSubtitle="/month"), isSelected=true), onSelect={});
    }

    /**
     * Matches selectedOffering except for isSelected=false, so any difference between the two
     * comes from isSelected alone.
     */
    val unselectedOffering: @Composable () -> Unit = {
        SubscriptionOfferingView(offering=SelectableOffering(offering=SubscriptionOffering(title="Monthly", id="Monthly", price="€1.99", priceSubtitle="/month"), isSelected=false), onSelect={});
    }
}
