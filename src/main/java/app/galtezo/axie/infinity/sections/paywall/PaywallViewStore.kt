/*
 * Wraps an injected paywall Store in an Android ViewModel, and Kotlin delegation forwards every
 * Store member to it, so callers use it as the store itself.
 */
package app.galtezo.axie.infinity.sections.paywall

import androidx.lifecycle.ViewModel
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.core.PaywallAction
import com.galtezo.mgframework.features.auth.core.PaywallState
import javax.inject.Inject

class PaywallViewStore @Inject constructor(
    private val store: Store<PaywallState, PaywallAction>,
) : ViewModel(), Store<PaywallState, PaywallAction> by store
