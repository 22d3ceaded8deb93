/*
 * Shows the energy calculator's overlay onboarding as a bottom sheet: it passes its title string
 * to OverlayBottomSheet along with a callback that hides the sheet through the current
 * bottom-sheet navigator.
 */
package app.galtezo.axie.infinity.sections.energycalculator

import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.resources.MR

import cafe.adriel.voyager.core.screen.Screen

import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator

class EnergyCalculatorOverlayOnboardingBottomSheet : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalBottomSheetNavigator.current
        OverlayBottomSheet(MR.strings.EnergyCalculator_OverlayOnBoarding_Title) {
            navigator.hide()
        }
    }
}
