/*
 * Wraps a PaywallAction in AppAction.Paywall, the embedding half that pairs with the GetPaywall2
 * extractor.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import com.galtezo.mgframework.features.auth.core.PaywallAction

public object AppViewModelModulePaywallViewStore2InvokeGetPaywall1 : Function1<PaywallAction,
    AppAction> {
  override fun invoke(it: PaywallAction): AppAction = AppAction.Paywall(action = it)
}
