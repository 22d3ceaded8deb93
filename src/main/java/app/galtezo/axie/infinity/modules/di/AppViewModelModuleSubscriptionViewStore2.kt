/*
 * Lifts a SubscriptionAction into the app-wide action type by wrapping it in
 * AppAction.Subscription.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import com.galtezo.mgframework.features.auth.core.SubscriptionAction

internal object AppViewModelModuleSubscriptionViewStore2 : Function1<SubscriptionAction, AppAction> {
    override fun invoke(it: SubscriptionAction): AppAction = AppAction.Subscription(action = it)
}
