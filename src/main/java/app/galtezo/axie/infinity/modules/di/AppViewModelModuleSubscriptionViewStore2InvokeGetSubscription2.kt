/*
 * Takes the SubscriptionAction back out of an AppAction.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import com.galtezo.mgframework.features.auth.core.SubscriptionAction

public object AppViewModelModuleSubscriptionViewStore2InvokeGetSubscription2 : Function1<AppAction,
    SubscriptionAction?> {
  /**
   * Any variant other than Subscription gives null, so subscription handling ignores foreign
   * actions.
   */
  override fun invoke(it: AppAction): SubscriptionAction? = if (it is AppAction.Subscription) it.action
      else null
}
