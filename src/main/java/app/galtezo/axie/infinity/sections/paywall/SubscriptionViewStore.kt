/*
 * Applies the same delegation to subscription state and actions: the ViewModel holds the injected
 * Store and passes all Store calls straight to it.
 */
package app.galtezo.axie.infinity.sections.paywall

import androidx.lifecycle.ViewModel
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.core.SubscriptionAction
import com.galtezo.mgframework.features.auth.core.SubscriptionState
import javax.inject.Inject

class SubscriptionViewStore @Inject constructor(
    private val store: Store<SubscriptionState, SubscriptionAction>,
) : ViewModel(), Store<SubscriptionState, SubscriptionAction> by store
