package app.galtezo.axie.infinity.sections.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class SettingsPage(
    @Transient private val binding: Binding<Boolean>
) : BackNavigationBindingScreen(binding) {
    @Composable
    override fun PageView() {
        // This can be null, and then the back action below does nothing.
        val navigator = LocalNavigator.current
        val bottomSheetNavigator = LocalBottomSheetNavigator.current
        val store = hiltViewModel<SettingsViewStore>()
        val innerPadding = LocalInnerPadding.current

        // Reset the navigation state once the bottom sheet has been dismissed
        LaunchedEffect(bottomSheetNavigator.isVisible) {
            // The effect also runs on first composition, so navigation is cleared on entry
            // whenever the sheet starts hidden; it reruns on every visibility change.
            if (!bottomSheetNavigator.isVisible) {
                store.send(SettingsAction.SetNavigation(null))
            }
        }

        // The language sheet receives this page's store itself, so its actions change the same
        // state this page shows.
        Page(
            store = store,
            goBack = { navigator?.let { goBack(it) } },
            openChangeLanguageBottomSheet = { bottomSheetNavigator.show(ChangeLanguageBottomSheet(store), ModalBottomSheetValue.Expanded) },
            innerPadding = innerPadding
        )
    }
}
