/*
 * Builds the settings list row that opens the paywall as a modal bottom sheet, followed by a
 * spacer. The store drives whether the sheet is shown: the selection binding reads the route tag
 * through SettingsTagSelector and writes changes back as SetNavigation actions.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsRoute
import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.sections.paywall.HideablePaywallPage
import app.galtezo.axie.infinity.sections.paywall.analytics.PaywallTrigger

import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.SheetLink
import com.galtezo.mgframework.features.auth.core.LoginState

/**
 * Must be called inside a lazy list item, because it extends LazyItemScope.
 */
@Composable
fun LazyItemScope.SettingsPaywallItem(store: ViewStore<SettingsState, SettingsAction>) {
    // Opens the paywall sheet fully expanded only while the route tag is Paywall. The row shows
    // the Galtezo Pro view.
    SheetLink(
        tag = SettingsRoute.Tag.Paywall,
        selection = store.binding(
            getter = SettingsTagSelector::invoke,
            transform = { SettingsAction.SetNavigation(it) }
        ),
        sheetValue = ModalBottomSheetValue.Expanded,
        destination = { binding ->
            HideablePaywallPage(
                trigger = PaywallTrigger.Settings,
                navBinding = binding
            )
        },
        content = ComposableSingletonsSettingsPageKt.lambda_3,
    )
    // The gap below the row is 32dp when the user is not logged in and 16dp when logged in. The
    // check is against the LoginState.LoggedIn type.
    Spacer(modifier = Modifier.height(if (store.state.loggedInState !is LoginState.LoggedIn) 32.dp else 16.dp))
}
