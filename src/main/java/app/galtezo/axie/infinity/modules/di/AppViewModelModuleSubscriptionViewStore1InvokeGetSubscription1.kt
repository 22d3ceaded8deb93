/*
 * The subscription view is the AppState subscription slice itself, with no reshaping.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import com.galtezo.mgframework.features.auth.core.SubscriptionState

public object AppViewModelModuleSubscriptionViewStore1InvokeGetSubscription1 : Function1<AppState,
    SubscriptionState> {
  override fun invoke(state: AppState): SubscriptionState = state.subscriptionState
}
