/*
 * Takes the PaywallAction back out of an AppAction, reversing the Paywall wrapper.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import com.galtezo.mgframework.features.auth.core.PaywallAction

public object AppViewModelModulePaywallViewStore2InvokeGetPaywall2 : Function1<AppAction,
    PaywallAction?> {
  /**
   * Every other AppAction variant yields null, so callers can skip actions that are not meant for
   * the paywall.
   */
  override fun invoke(it: AppAction): PaywallAction? = if (it is AppAction.Paywall) it.action else
      null
}
