/*
 * Lifts a subscription action into an app action using the embedding exposed as
 * AppAction.subscription.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import com.galtezo.mgframework.features.auth.core.SubscriptionAction

object SubscriptionActionToAppAction : (SubscriptionAction) -> AppAction {
    override fun invoke(action: SubscriptionAction): AppAction = AppAction.subscription.embed(action)
}
