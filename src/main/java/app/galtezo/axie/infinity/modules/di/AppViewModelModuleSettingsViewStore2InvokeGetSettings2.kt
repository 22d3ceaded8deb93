/*
 * Takes the SettingsAction back out of an AppAction.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.common.settings.SettingsAction

public object AppViewModelModuleSettingsViewStore2InvokeGetSettings2 : Function1<AppAction, SettingsAction?> {
  /**
   * Every other AppAction variant gives null, so actions for other features are filtered out.
   */
  override fun invoke(it: AppAction): SettingsAction? = if (it is AppAction.Settings) it.action else
      null
}
