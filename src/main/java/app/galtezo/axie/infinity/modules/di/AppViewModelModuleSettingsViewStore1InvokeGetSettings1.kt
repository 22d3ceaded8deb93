/*
 * Builds a SettingsState view from the settings slice plus the login and subscription fields held
 * elsewhere in AppState.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import app.galtezo.axie.infinity.common.settings.SettingsState

public object AppViewModelModuleSettingsViewStore1InvokeGetSettings1 : Function1<AppState,
    SettingsState> {
  override fun invoke(state: AppState): SettingsState = SettingsState(
      appLanguage = state.settings.appLanguage,
      autoLockDisabled = state.settings.autoLockDisabled,
      route = state.settings.settingsRoute,
      loggedInState = state.authState.loggedInState,
      isSubscriptionActive = state.subscriptionState.isSubscriptionActive,
  )
}
