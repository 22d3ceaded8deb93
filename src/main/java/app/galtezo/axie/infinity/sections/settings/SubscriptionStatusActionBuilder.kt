/*
 * Wraps a subscription status page action in SettingsAction.SubscriptionStatus so it can travel as
 * a settings action. SubscriptionStatusActionExtractor reverses this wrapping.
 */
package app.galtezo.axie.infinity.sections.settings

import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusAction

internal object SubscriptionStatusActionBuilder : (SubscriptionStatusAction) -> SettingsAction {
    override fun invoke(action: SubscriptionStatusAction): SettingsAction = SettingsAction.SubscriptionStatus(
        action = action,
    )
}
