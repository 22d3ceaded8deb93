/*
 * Writes an edited PaywallState back into AppState, undoing the split made by the paywall getter.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import com.galtezo.mgframework.features.auth.core.PaywallState

public object AppViewModelModulePaywallViewStore1InvokeGetPaywall2 : Function2<AppState, PaywallState, AppState> {
  /**
   * Each slice the getter reads gets updated: loginState goes to authState, isSubscriptionActive
   * goes to subscriptionState, and toPartialState gives the new paywall slice. All other AppState
   * fields stay as they were.
   */
  override fun invoke(source: AppState, focus: PaywallState): AppState {
    var res = source
    val pair = focus.toPartialState()
    res = source.copy(
        authState = source.authState.copy(loggedInState = focus.loginState),
        subscriptionState =
        source.subscriptionState.copy(isSubscriptionActive = focus.isSubscriptionActive),
        paywall = pair,
    )
    return res
  }
}
