/*
 * Shows a help bottom sheet with 16dp padding, handing its content to BottomSheet along with a
 * trailing lambda that runs goBack. The system back press also runs goBack, which sets navBinding
 * to false and then hides the sheet through the bottom sheet navigator.
 */
package app.galtezo.axie.infinity.sections.home.profile.emptyProfile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BottomSheetNavigator
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator

class HomeEmptyProfileAxieInputHelpBottomSheet(
    @Transient private val navBinding: Binding<Boolean>,
) : Screen {

    @Composable
    override fun Content() {
        val nav = LocalBottomSheetNavigator.current

        BackHandler {
            goBack(nav)
        }

        BottomSheet(modifier = Modifier.padding(16.dp)) { goBack(nav) }
    }

    private fun goBack(navigator: BottomSheetNavigator) {
        navBinding.value = false
        navigator.hide()
    }
}
