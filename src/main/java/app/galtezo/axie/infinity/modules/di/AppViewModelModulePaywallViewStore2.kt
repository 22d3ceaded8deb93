/*
 * Lifts a PaywallAction into the app-wide action type by wrapping it in AppAction.Paywall.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import com.galtezo.mgframework.features.auth.core.PaywallAction

internal object AppViewModelModulePaywallViewStore2 : Function1<PaywallAction, AppAction> {
    override fun invoke(it: PaywallAction): AppAction = AppAction.Paywall(action = it)
}
