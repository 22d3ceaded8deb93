/*
 * Shows the account details page in the IDE preview. The store starts from a fixed logged-in state
 * with no active subscription and uses an empty reducer. The back and upgrade callbacks do
 * nothing.
 */
package app.galtezo.axie.infinity.sections.settings.accountDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.core.LoginState

@Composable
@Preview
private fun AccountDetailsPagePreview() {
    Page(
        store = Store(
            initialState = AccountDetailsViewState(
                loginState = LoginState.LoggedIn(
                    keyId = "xxx",
                    email = "email@email.com",
                ),
                isSubscriptionActive = false,
            ),
            reducer = Reducer.empty(),
            Unit,
        ),
        onNavigateUp = {},
        onClickUpgradeToPro = {},
    )
}
