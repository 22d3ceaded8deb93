package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportAction
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.sections.LocalInnerPadding

import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen

@ExperimentalFoundationApi
class PlayerPerformancePage(
    @Transient
    private val store: Store<PlayerPerformanceReportState, PlayerPerformanceReportAction>,
    @Transient
    private val navBinding: Binding<Boolean>,
) : BackNavigationBindingScreen(navBinding) {
    @Composable
    override fun PageView() {
        val navigator = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current

        Page(
            store = store,
            onBackClick = { navigator?.goBack() },
            padding = innerPadding,
        )
    }
}
