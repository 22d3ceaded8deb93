package app.galtezo.axie.infinity.common.settings

import com.galtezo.mgframework.architecture.Prism

/**
 * Sealed, so a when over these actions can cover every case without an else branch.
 */
sealed interface SettingsAction {
    // Prevent auto lock
    object CheckAutoLockUserConfiguration : SettingsAction
    object ToggleAutoLockDisabled : SettingsAction

    // App language
    object CheckAppLanguageUserConfiguration : SettingsAction
    data class ChangeAppLanguage(val language: AppLanguage) : SettingsAction

    // Settings navigation
    data class SetNavigation(val routeTag: SettingsRoute.Tag?) : SettingsAction

    // Log out
    object LogOut : SettingsAction

    // Subscription status
    data class SubscriptionStatus(val action: SubscriptionStatusAction) : SettingsAction

    /**
     * A new Prism is built on each access; extraction yields null for any action other than
     * SubscriptionStatus.
     */
    companion object {
        // Wraps a subscription status action, and extracts it back when the settings action carries one
        val subscriptionStatus: Prism<SettingsAction, SubscriptionStatusAction>
            get() = Prism(
                { it: SubscriptionStatusAction -> SubscriptionStatus(it) },
                { action: SettingsAction -> (action as? SubscriptionStatus)?.action }
            )
    }
}
