/*
 * Builds a PaywallState view from three slices of AppState: the paywall slice, the subscription
 * state and the auth state.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import com.galtezo.mgframework.features.auth.core.PaywallState

public object AppViewModelModulePaywallViewStore1InvokeGetPaywall1 : Function1<AppState, PaywallState> {
  /**
   * The login state and the subscription flag live outside the paywall slice, so the paywall view
   * sees them without the paywall slice keeping its own copies.
   */
  override fun invoke(appState: AppState): PaywallState =
      PaywallState(
          offerings = appState.paywall.offerings,
          purchaseError = appState.paywall.purchaseError,
          isSubscriptionActive = appState.subscriptionState.isSubscriptionActive,
          loginState = appState.authState.loggedInState,
          funnelId = appState.paywall.funnelId,
          trigger = appState.paywall.trigger,
      )
}
