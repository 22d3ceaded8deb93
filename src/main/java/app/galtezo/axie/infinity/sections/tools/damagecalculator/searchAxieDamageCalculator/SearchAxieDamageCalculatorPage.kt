package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext

import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorState
import app.galtezo.axie.infinity.common.profile.analytics.HomeEvent
import app.galtezo.axie.infinity.modules.sideEffects.openDiscordUrl
import app.galtezo.axie.infinity.sections.home.profile.emptyProfile.HomeEmptyProfileIntermediateStepPage
import app.galtezo.axie.infinity.sections.LocalInnerPadding

import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class SearchAxieDamageCalculatorPage(
    @Transient private val store: Store<SearchAxieDamageCalculatorState, SearchAxieDamageCalculatorAction>,
    backNavigationBinding: Binding<Boolean>
) : BackNavigationBindingScreen(backNavigationBinding) {

    @Composable
    override fun PageView() {

        val values = LocalInnerPadding.current
        // Composition locals cannot be read inside click callbacks, so the context is captured
        // here for the Discord action.
        val context = LocalContext.current

        // The navigator may be null. Every navigation call below uses ?. and does nothing without
        // one.
        val navigator = LocalNavigator.current

        // Only the then branch gets a store to draw the page.
        store.IfStore(
            then = { thenStore ->
                Page(
                    store = thenStore,
                    innerPadding = values,
                    onAddOwnGameProfileClick = {
                        navigator?.push(
                            HomeEmptyProfileIntermediateStepPage(
                                trigger = HomeEvent.WillAddOwnGameProfile.Trigger.AddAxies
                            )
                        )
                    },
                    onDiscordClick = {
                        context.openDiscordUrl()
                    },
                    onBack = {
                        navigator?.goBack()
                    }
                )
            },
            // No store to show: leave the page
            elze = {
                navigator?.goBack()
            },
        )
    }
}
