/*
 * Shows the paywall in a bottom sheet and sends both the system back and the page's own close
 * through goBack. goBack clears the navigation binding and then hides the sheet.
 */
package app.galtezo.axie.infinity.sections.paywall

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

import cafe.adriel.voyager.core.screen.Screen

import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BottomSheetNavigator
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator
import com.galtezo.mgframework.features.auth.core.analytics.PaywallEvents

@ExperimentalComposeUiApi
class HideablePaywallPage(
  @Transient private val trigger: PaywallEvents.Trigger,
  @Transient private val navBinding: Binding<Boolean>,
) : Screen {

  @Composable
  override fun Content() {
    val sheet = LocalBottomSheetNavigator.current

    // Intercepts system back while this screen is composed, so back closes the sheet through
    // goBack instead of falling through.
    BackHandler { goBack(sheet) }
    Page(trigger) { goBack(sheet) }
  }

  private fun goBack(sheet: BottomSheetNavigator) {
    // The binding is cleared first, so whoever watches it sees the paywall as closed when the
    // sheet hides.
    navBinding.value = false
    sheet.hide()
  }
}
