/*
 * Turns a subscription status action into a settings action by building a Prism from the action
 * builder and extractor, then calling embed on it. A new Prism is created on every call.
 */
package app.galtezo.axie.infinity.sections.settings

import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusAction

import com.galtezo.mgframework.architecture.Prism

internal object SubscriptionStatusActionPrism : (SubscriptionStatusAction) -> SettingsAction {
    override fun invoke(action: SubscriptionStatusAction): SettingsAction =
        Prism(
            SubscriptionStatusActionBuilder,
            SubscriptionStatusActionExtractor,
        ).embed(action)
}
