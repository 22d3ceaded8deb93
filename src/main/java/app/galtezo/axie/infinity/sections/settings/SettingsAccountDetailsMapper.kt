/*
 * Maps settings state to the account details view state, carrying over only the login state and
 * the subscription flag.
 */
package app.galtezo.axie.infinity.sections.settings

import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.sections.settings.accountDetails.AccountDetailsViewState

internal object SettingsAccountDetailsMapper : (SettingsState) -> AccountDetailsViewState {
    /**
     * Other fields, such as the route, are not carried over.
     */
    override fun invoke(state: SettingsState): AccountDetailsViewState =
        AccountDetailsViewState(
            loginState = state.loggedInState,
            isSubscriptionActive = state.isSubscriptionActive
        )
}
