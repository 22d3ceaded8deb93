/*
 * Writes a SubscriptionState back into AppState by replacing the subscriptionState slice.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import com.galtezo.mgframework.features.auth.core.SubscriptionState

public object AppViewModelModuleSubscriptionViewStore1InvokeGetSubscription2 : Function2<AppState,
    SubscriptionState, AppState> {
  override fun invoke(source: AppState, focus: SubscriptionState): AppState {
    var res = source
    // copy keeps every other AppState field and swaps in focus as a whole.
    res = source.copy(subscriptionState = focus)
    return res
  }
}
