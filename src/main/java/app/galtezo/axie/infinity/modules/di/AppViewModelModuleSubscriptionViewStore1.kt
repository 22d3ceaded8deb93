/*
 * Reads the subscription state from AppState through a Lens whose getter and setter both work on
 * the subscriptionState slice.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.features.auth.core.SubscriptionState

internal object AppViewModelModuleSubscriptionViewStore1 : Function1<AppState, SubscriptionState> {
    /**
     * The lens is rebuilt on each call, and only get is used, which returns the slice as it
     * stands.
     */
    override fun invoke(it: AppState): SubscriptionState = Lens(
        AppViewModelModuleSubscriptionViewStore1InvokeGetSubscription1,
        AppViewModelModuleSubscriptionViewStore1InvokeGetSubscription2,
    ).get(it)
}
