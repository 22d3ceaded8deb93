package app.galtezo.axie.infinity.sections.home.searchGuild

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchAction
import app.galtezo.axie.infinity.common.guildsearch.mvi.GuildSearchState
import app.galtezo.axie.infinity.sections.LocalInnerPadding

import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen

class GuildSearchPage(
    private val walletAddress: String,
    private val store: Store<GuildSearchState, GuildSearchAction>,
    navigationEnabledBinding: Binding<Boolean>
) : BackNavigationBindingScreen(navigationEnabledBinding) {

    @Composable
    override fun PageView() {
        // Both locals are read here, during composition, because the goBack lambdas run later
        // outside composition, where .current cannot be read.
        val navigator = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current
        // Page is shown only when IfStore supplies a store; with no navigator, goBack is skipped
        // in either branch.
        IfStore(
            store = store,
            content = { store ->
                Page(
                    walletAddress = walletAddress,
                    store = store,
                    innerPadding = innerPadding,
                    goBack = {
                        navigator?.let { goBack(it) }
                    }
                )
            },
            // Without a store there is nothing to show, so leave the page
            nil = {
                navigator?.let { goBack(it) }
            }
        )
    }
}
