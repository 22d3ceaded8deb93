package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import app.galtezo.axie.infinity.sections.energycalculator.DamageCalculatorOverlayOnboardingBottomSheet
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.settings.DamageCalculatorOverlaySettingsPage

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
class DamageCalculatorV2Page(
  @Transient private val store: Store<DamageCalculatorState, DamageCalculatorAction>,
  @Transient private val navBinding: Binding<Boolean>,
) : BackNavigationBindingScreen(navBinding) {
  @Composable
  override fun PageView() {
    val padding = LocalInnerPadding.current
    // Navigator may be null; overlay settings and back navigation then do nothing.
    val navigator = LocalNavigator.current
    val bottomSheetNavigator = LocalBottomSheetNavigator.current

    // The onboarding sheet opens straight in the expanded state, not half-expanded.
    Page(
      store = store,
      innerPadding = padding,
      goOverlaySettings = { navigator?.push(DamageCalculatorOverlaySettingsPage()) },
      showOverlayOnboardingSheet = {
        bottomSheetNavigator.show(
          DamageCalculatorOverlayOnboardingBottomSheet(),
          ModalBottomSheetValue.Expanded,
        )
      },
      goBack = {
        if (navigator != null) {
          // Back navigation is handed to the base screen with this page's navigator.
          goBack(navigator)
        }
      }
    )
  }
}
