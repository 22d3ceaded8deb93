/*
 * Exposes the injected settings Store as a ViewModel by delegating every Store member to it.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.lifecycle.ViewModel
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsState
import com.galtezo.mgframework.architecture.Store
import javax.inject.Inject

class SettingsViewStore @Inject constructor(
    store: Store<SettingsState, SettingsAction>,
    ): ViewModel(),
    Store<SettingsState, SettingsAction> by store
