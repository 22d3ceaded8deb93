/*
 * Draws the damage calculator screen's scaffold body from values captured at construction. A
 * padded full-size box holds the damage table, with a search navigation link overlaid at its
 * bottom centre; an app rating dialog is added while state asks for it. The table and the search
 * destination use the store. The view store feeds the link's binding, its navigate handler, the
 * footer and the rating flag.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.ratings.AppRatingsAndroid
import app.galtezo.axie.infinity.sections.tools.energycalculator.GaltezoRateDialog
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

/**
 * Settings and onboarding reach the table as plain callbacks; the hub view model and context only
 * build its overlay action.
 */
internal class DamageCalculatorV2PageLambda4(
    private val innerPadding: PaddingValues,
    private val viewStore: ViewStore<DamageCalculatorState, DamageCalculatorAction>,
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>,
    private val onClickSettings: () -> Unit,
    private val navigateToOnBoarding: () -> Unit,
    private val hubViewModel: HubViewModel,
    private val context: Context) {

    // Scaffold content: the padding argument is ignored, the captured inner padding is used instead.
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Each remember is keyed on its callback, so the wrapper lambda is reused across
            // recompositions until a different function is passed in.
            DamageCalculatorV2DamageTable(
                store = store,
                onClickSettings = remember(onClickSettings) { { onClickSettings() } },
                openOverlay = OpenHubAction(hubViewModel, context),
                openOnboarding = remember(navigateToOnBoarding) { { navigateToOnBoarding() } }
            )
            // Emitted after the table, so it draws on top of the table's bottom edge rather than
            // beside it.
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                // The link reads its state through a selector with no action, and reports
                // navigation back through the view store.
                NavigationLink(
                    binding = viewStore.actionlessBinding(SearchAxieStateSelector),
                    onNavigate = SearchToggleSender(viewStore),
                    destination = SearchAxieBindingFactory(store),
                    // The footer is the link: tapping it (away from its own buttons) opens the
                    // axie search.
                    content = { with(FooterComposable(viewStore, store)) { invoke() } }
                )
            }
        }
        // Placed outside the padded box, so the dialog ignores the inner padding and leaves
        // composition as soon as the flag turns false.
        if (viewStore.state.appRatingsState.showAppRatings) {
            // Requires hosting in MainActivity; any other context makes this cast throw.
            val activity = LocalContext.current as MainActivity
            val appRatingsAndroid = AppRatingsAndroid(activity)
            // Callbacks in order: rate, no thanks, later, dismissed. The rating result is sent
            // only once the review flow calls back, not when the button is tapped.
            GaltezoRateDialog(
                ShowAppRatingsCallback(appRatingsAndroid, store),
                AppRatingNoThanksCallback(store),
                AppRatingRemindLaterCallback(store),
                HideAppRatingsCallback(store)
            )
        }
    }
}
