package app.galtezo.axie.infinity.sections.paywall

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

import cafe.adriel.voyager.core.screen.Screen

import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator
import com.galtezo.mgframework.features.auth.core.analytics.PaywallEvents

@ExperimentalComposeUiApi
class PaywallPage(
  @Transient private val trigger: PaywallEvents.Trigger,
) : Screen {

  @Composable
  override fun Content() {
    val nav = LocalBottomSheetNavigator.current

    // Closing only hides the sheet. Unlike HideablePaywallPage, no binding is reset and back
    // presses are not intercepted.
    Page(trigger) { nav.hide() }
  }
}
