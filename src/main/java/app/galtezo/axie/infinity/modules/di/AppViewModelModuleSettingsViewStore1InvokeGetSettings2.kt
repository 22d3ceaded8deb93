/*
 * Writes an edited SettingsState back into AppState, replacing only the settings slice.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import app.galtezo.axie.infinity.common.settings.SettingsState

public object AppViewModelModuleSettingsViewStore1InvokeGetSettings2 : Function2<AppState,
    SettingsState, AppState> {
  override fun invoke(source: AppState, focus: SettingsState): AppState {
    var res = source
    val pair = focus.toPartialState()
    // authState and subscriptionState in source are kept as they were, whatever the view holds for
    // them.
    res = source.copy(settings = pair)
    return res
  }
}
