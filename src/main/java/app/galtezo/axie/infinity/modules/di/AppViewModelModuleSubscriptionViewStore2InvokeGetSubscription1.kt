/*
 * Wraps a SubscriptionAction in AppAction.Subscription, the embedding half that pairs with the
 * GetSubscription2 extractor.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import com.galtezo.mgframework.features.auth.core.SubscriptionAction

public object AppViewModelModuleSubscriptionViewStore2InvokeGetSubscription1 : Function1<SubscriptionAction,
    AppAction> {
  override fun invoke(it: SubscriptionAction): AppAction = AppAction.Subscription(action = it)
}
