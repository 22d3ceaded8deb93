/*
 * Shows the account details settings screen. The screen class reads the navigator and the
 * bottom-sheet navigator from composition locals, then passes the store and two callbacks to a
 * composable that draws the content. That composable reads the store state to show a shortened
 * email and, while no subscription is active, an upgrade button. Log out sends an action to the
 * store and then navigates up.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.commonviews.BackAndTitleTopAppBar
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.sections.settings.SettingItem
import app.galtezo.axie.infinity.sections.settings.SettingsSectionView
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.components.buttons.ButtonSize
import com.galtezo.mgframework.compose.designSystem.components.buttons.OutlinedButton
import com.galtezo.mgframework.compose.designSystem.components.buttons.TextButton
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.features.auth.core.LoginState

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class AccountDetailsPage(
    @Transient private val store: Store<AccountDetailsViewState, SettingsAction>,
    @Transient private val navBinding: Binding<Boolean>
) : BackNavigationBindingScreen(navBinding) {

    @Composable
    override fun PageView() {
        // LocalNavigator can be null here, so the up callback calls goBack only when a navigator
        // exists and otherwise does nothing.
        val navigator = LocalNavigator.current
        val bottomSheetNavigator = LocalBottomSheetNavigator.current

        Page(
            store,
            { navigator?.let { goBack(it) } },
            {
                // Upgrading opens the paywall in a bottom sheet and tags it with the Settings
                // trigger.
                bottomSheetNavigator.show(PaywallPage(PaywallTrigger.Settings))
            }
        )
    }
}

/**
 * Takes plain callbacks instead of navigators, so the content depends only on the store and these
 * lambdas.
 */
@Composable
internal fun Page(
  store: Store<AccountDetailsViewState, SettingsAction>,
  onNavigateUp: () -> Unit,
  onClickUpgradeToPro: () -> Unit
) {
  WithViewStore(store) {
    Scaffold(
      topBar = {
        BackAndTitleTopAppBar(
          title = getStringResource(MR.strings.Settings_AccountSection_AccountDetails),
          onNavigateUp = onNavigateUp
        )
      },
    ) {
      Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // A 20-character email shows its first 15 characters followed by "...". A 15-character
        // email is shown whole. Any login state other than LoggedIn gives an empty text.
        SettingsSectionView(
          title = "",
          items = listOf(
            SettingItem.InformativeSettingItem(
              title = getStringResource(MR.strings.AccountDetails_EmailAddress),
              text = this@WithViewStore.state.loginState
                .let { it as? LoginState.LoggedIn }
                ?.let { loggedIn ->
                  loggedIn.email.take(15) +
                    if (loggedIn.email.length > 15) "..."
                    else ""
                }
                .orEmpty()
            )
          )
        )
        // The upgrade button appears only while isSubscriptionActive is false, so subscribers
        // never see it.
        if (!this@WithViewStore.state.isSubscriptionActive) {
          OutlinedButton(
            size = ButtonSize.Large,
            content = { Text("Upgrade to Premium") },
            onClick = onClickUpgradeToPro
          )
        }
        // LogOut is sent to the store before onNavigateUp runs, so the action is dispatched before
        // the screen is left.
        TextButton(
          text = getStringResource(MR.strings.LogOut),
          color = GaltezoColors.errorLight,
          size = ButtonSize.Large,
          onClick = {
            this@WithViewStore.send(SettingsAction.LogOut)
            onNavigateUp()
          }
        )
      }
    }
  }
}
