package app.galtezo.axie.infinity.sections.settings

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsState
import cafe.adriel.voyager.core.screen.Screen
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator

class ChangeLanguageBottomSheet(@Transient private val store: Store<SettingsState, SettingsAction>) :
    Screen {
    @Composable
    override fun Content() {
        val navigator = LocalBottomSheetNavigator.current
        BottomSheet(store = store, close = { navigator.hide() })
    }
}
