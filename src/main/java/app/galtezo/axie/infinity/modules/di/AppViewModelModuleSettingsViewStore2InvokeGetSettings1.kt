/*
 * Wraps a SettingsAction in AppAction.Settings, the embedding half that pairs with the
 * GetSettings2 extractor.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.common.settings.SettingsAction

public object AppViewModelModuleSettingsViewStore2InvokeGetSettings1 : Function1<SettingsAction, AppAction> {
  override fun invoke(it: SettingsAction): AppAction = AppAction.Settings(action = it)
}
