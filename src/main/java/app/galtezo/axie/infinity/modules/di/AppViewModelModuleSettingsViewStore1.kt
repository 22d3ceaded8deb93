/*
 * Reads the settings view state from AppState through a Lens built from the settings getter and
 * setter objects.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import app.galtezo.axie.infinity.common.settings.SettingsState
import com.galtezo.mgframework.architecture.Lens

internal object AppViewModelModuleSettingsViewStore1 : Function1<AppState, SettingsState> {
    /**
     * The lens is rebuilt on each call, and only its get side is used.
     */
    override fun invoke(it: AppState): SettingsState = Lens(
        AppViewModelModuleSettingsViewStore1InvokeGetSettings1,
        AppViewModelModuleSettingsViewStore1InvokeGetSettings2,
    ).get(it)
}
