package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState

import app.galtezo.axie.infinity.sections.energycalculator.EnergyCalculatorOverlayOnboardingBottomSheet
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings.EnergyCalculatorOverlaySettingsPage

import cafe.adriel.voyager.navigator.LocalNavigator

import com.russhwolf.settings.ExperimentalSettingsApi
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalSettingsApi
class EnergyCalculatorPage(
    @Transient private val store: Store<EnergyCalculatorState, EnergyCalculatorAction>,
    @Transient private val navBinding: Binding<Boolean>,
) :
    BackNavigationBindingScreen(
        navBinding
    ) {

    @Composable
    override fun PageView() {
        // The navigator read here can be null; in that case the settings push and the back action
        // do nothing.
        val navigator = LocalNavigator.current
        val bottomSheetNavigator = LocalBottomSheetNavigator.current

        // The onboarding sheet is shown directly in the Expanded state rather than partly open.
        Page(
            store = store,
            onNavigateOverlaySettings = {
                navigator?.push(EnergyCalculatorOverlaySettingsPage())
            },
            onNavigateOverlayOnboarding = {
                bottomSheetNavigator.show(
                    EnergyCalculatorOverlayOnboardingBottomSheet(),
                    ModalBottomSheetValue.Expanded
                )
            },
            onBack = { navigator?.goBack() }
        )
    }
}
