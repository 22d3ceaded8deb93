package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen

class GuildDetailPage(
    @Transient private val store: Store<GuildDetailState, GuildDetailAction>,
    @Transient private val navBinding: Binding<Boolean>
) : BackNavigationBindingScreen(navBinding) {

    @Composable
    override fun PageView() {
        val navigator = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current
        // The page renders through IfStore; the trailing lambda is its fallback, which leaves this
        // screen.
        IfStore(store, { store: Store<GuildDetailState, GuildDetailAction> ->
            Page(store, innerPadding) { navigator?.let { goBack(it) } }
        }) {
            // With no navigator in scope, both back paths do nothing.
            navigator?.let { goBack(it) }
        }
    }

}
