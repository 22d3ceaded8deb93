/*
 * Lifts a SettingsAction into the app-wide action type by wrapping it in AppAction.Settings.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.common.settings.SettingsAction

internal object AppViewModelModuleSettingsViewStore2 : Function1<SettingsAction, AppAction> {
    override fun invoke(it: SettingsAction): AppAction = AppAction.Settings(action = it)
}
