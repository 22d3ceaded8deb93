package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailAction
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailState
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen

@ExperimentalAnimationApi
@ExperimentalFoundationApi
class AxieDetailPage(
    private val axieId: String,
    @Transient private val store: Store<AxieDetailState, AxieDetailAction>,
    navigationEnabledBinding: Binding<Boolean>
) : BackNavigationBindingScreen(navigationEnabledBinding) {
    
    /**
     * The key includes axieId so detail pages for different axies get distinct keys in the
     * navigator.
     */
    override val key: String
        get() = "AxieDetailPage - $axieId"
    
    @Composable
    override fun PageView() {
        // LocalNavigator can be null outside a Navigator; back clicks then do nothing.
        val navigator = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current
        
        IfStore(store) { store ->
            Page(
                store = store,
                innerPadding = innerPadding,
                onBackClicked = {
                    navigator?.let { goBack(it) }
                }
            )
        }
    }
}
