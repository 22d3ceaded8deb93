package app.galtezo.axie.infinity.sections.settings.accountDetails

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

import app.galtezo.axie.infinity.common.settings.SettingsAction

import app.galtezo.axie.infinity.sections.paywall.PaywallPage
import app.galtezo.axie.infinity.sections.paywall.analytics.PaywallTrigger

import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class AccountDetailsPage(
    @Transient private val store: Store<AccountDetailsViewState, SettingsAction>,
    @Transient private val navBinding: Binding<Boolean>
) : BackNavigationBindingScreen(navBinding) {

    @Composable
    override fun PageView() {
        val navigator = LocalNavigator.current
        val bottomSheetNavigator = LocalBottomSheetNavigator.current

        // When no navigator is in scope, the back callback does nothing.
        Page(
            store,
            { navigator?.let { goBack(it) } },
            {
                // The paywall opens as a bottom sheet, tagged with the Settings trigger.
                bottomSheetNavigator.show(PaywallPage(PaywallTrigger.Settings))
            }
        )
    }
}
