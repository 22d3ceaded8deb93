/*
 * Recovers the page action from a SettingsAction.SubscriptionStatus. Any other settings action
 * yields null, so unrelated actions are not mistaken for page actions.
 */
package app.galtezo.axie.infinity.sections.settings

import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusAction

internal object SubscriptionStatusActionExtractor : (SettingsAction) -> SubscriptionStatusAction? {
    override fun invoke(action: SettingsAction): SubscriptionStatusAction? =
        (action as? SettingsAction.SubscriptionStatus)?.action
}
