/*
 * Hides the sorry dialog, then opens the rating form, passing whether the subscription is active
 * as read from state at the moment of the call.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.galtezo.mgframework.features.auth.core.SubscriptionState

class SorryRateHandler(
    private val context: Context,
    private val isPaid: State<SubscriptionState>,
    private val showSorryDialog: MutableState<Boolean>,
) {
    operator fun invoke() {
        showSorryDialog.value = false
        openRateTypeform(context, isPaid.value.isSubscriptionActive)
    }
}
