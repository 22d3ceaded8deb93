/*
 * Holds one shared composable that renders BottomSheet with a test Store whose state is logged out
 * and unsubscribed, and passes a callback that does nothing.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsState

import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.core.LoginState

object ComposableSingletonsChangeLanguageBottomSheetKt {
  /**
   * A new Store is built on every composition, because nothing remembers it.
   */
  internal val lambda_1: @Composable () -> Unit = {
    val store: Store<SettingsState, SettingsAction> = Store(
      SettingsState(loggedInState = LoginState.NotLoggedIn, isSubscriptionActive = false),
      Reducer.empty(),
      Unit
    )
    BottomSheet(store, {})
  }
}
