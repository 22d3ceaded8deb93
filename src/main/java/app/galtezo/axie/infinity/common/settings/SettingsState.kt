/*
 * Immutable settings state with a lens for its optional route and a conversion to a partial state
 * carrying only language, auto-lock and route.
 */
package app.galtezo.axie.infinity.common.settings

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.features.auth.core.LoginState

data class SettingsState(
    val appLanguage: AppLanguage = AppLanguage.English,
    val autoLockDisabled: Boolean = false,
    val route: SettingsRoute? = null,
    val loggedInState: LoginState,
    val isSubscriptionActive: Boolean,
) {

    companion object {
        /**
         * Creates a new lens on each access; setting null clears the route through copy.
         */
        val route
            get() = Lens<SettingsState, SettingsRoute?>(
                get = { it.route },
                set = { state, value -> state.copy(route = value) },
            )
    }

    /**
     * Drops the login state and subscription flag.
     */
    fun toPartialState(): PartialSettingsState {
        return PartialSettingsState(
            appLanguage = appLanguage,
            autoLockDisabled = autoLockDisabled,
            settingsRoute = route,
        )
    }
}
