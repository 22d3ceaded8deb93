package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import android.content.res.Configuration
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalConfiguration
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.settings.overlay.DamageCalculatorSettingsManager
import app.galtezo.axie.infinity.modules.sideEffects.OverlayType
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import com.galtezo.mgframework.architecture.Store

// Picks the landscape or portrait layout from the current orientation and wires up the expand
// toggle, the overlay opacity and the close action.
@ExperimentalMaterialApi
@ExperimentalFoundationApi
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@Suppress("LongMethod")
@Composable
fun DamageCalculatorOverlayContent(
    store: Store<DamageCalculatorState, DamageCalculatorAction>,
    settingsManager: DamageCalculatorSettingsManager,
    isSubscriptionActive: Boolean,
    updateLayoutParams: (Int) -> Unit,
    hubViewModel: HubViewModel,
    onDestroy: () -> Unit,
    openPaywall: () -> Unit
) {
    val orientation = LocalConfiguration.current.orientation

    // Keyed on orientation, so the layout params are pushed once on first composition and again
    // only after a rotation, not on every recomposition.
    LaunchedEffect(orientation) {
        updateLayoutParams(orientation)
    }

    // Starts expanded; remember keeps the flag across recompositions only, not across leaving
    // composition.
    var isOverlayExpanded by remember { mutableStateOf(true) }
    // Until the settings flow emits its first value, the overlay draws at half opacity (0.5).
    val overlayOpacity = settingsManager.overlayOpacity.collectAsState(
        initial = 0.5f
    )
    val onToggle = { isOverlayExpanded = !isOverlayExpanded }
    // The close is tracked before onDestroy runs.
    val onClose = {
        hubViewModel.trackCloseOverlay(OverlayType.DAMAGE_CALCULATOR)
        onDestroy()
    }

    // Any orientation other than landscape, including undefined, takes the portrait layout.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        OverlayContentLandscape(
            store,
            overlayOpacity.value,
            isOverlayExpanded,
            isSubscriptionActive,
            onToggle,
            onClose,
            openPaywall
        )
    } else {

        OverlayContentPortrait(
            isOverlayExpanded,
            overlayOpacity.value,
            onToggle,
            onClose
        )
    }
}
