/*
 * Previews Page in its Success branch with an active subscription, a renewal string, a price and a
 * currency code. The store uses an empty reducer, and back does nothing. The renewal sample has
 * quote marks around T and Z, which the parser's pattern rejects, so its row shows the string
 * unchanged.
 */
package app.galtezo.axie.infinity.sections.settings.subscriptionStatus

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import app.galtezo.axie.infinity.common.settings.SubscriptionStatusDetails
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusState

import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store

@Composable
@Preview
private fun SubscriptionStatusPagePreview() {
    Page(
        store = Store(
            initialState = SubscriptionStatusState.Success(
                data = SubscriptionStatusDetails(
                    isActive = true,
                    nextRenewal = "2022-06-28'T'19:00:00.000'Z'",
                    priceOfNextRenewal = "12.99",
                    currency = "EUR",
                ),
            ),
            reducer = Reducer.empty(),
            Unit,
        ),
        onNavigateUp = {},
    )
}
