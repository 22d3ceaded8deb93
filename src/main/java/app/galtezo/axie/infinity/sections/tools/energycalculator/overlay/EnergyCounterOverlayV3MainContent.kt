/*
 * Draws a compact horizontal overlay bar for the energy calculator that shows the current round
 * and an energy total, with a drag handle on the left and a close icon on the right. The outer
 * composable reads size, opacity and energy-mode settings from OverlaySettingsManager as state and
 * passes them as plain values to the inner row. The inner row reads round and energy from the
 * calculator store's state. Closing goes back through the outer composable, which tracks the close
 * before it calls onDestroy.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.overlay.EnergyCounterOverlayType
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.modules.compose.commonviews.DotDivider
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.sideEffects.OverlayType
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore

/**
 * Connects the overlay row to settings and the hub, and supplies the close behaviour as the row's
 * trailing lambda.
 */
@Composable
fun EnergyCounterOverlayV3MainContent(
    overlayStore: Store<EnergyCalculatorState, EnergyCalculatorAction>,
    settingsManager: OverlaySettingsManager,
    hubViewModel: HubViewModel,
    onDestroy: () -> Unit
) {
    // These initial values apply until each settings flow emits: the base energy total, a scale of
    // 1 and a half-transparent background.
    val showEnergyUpdated by settingsManager.showEnergyUpdated.collectAsState(initial = false)
    val overlaySize by settingsManager.overlaySize.collectAsState(1f)
    val overlayOpacity by settingsManager.overlayOpacity.collectAsState(0.5f)

    HorizontalOverlayMainContent(
        store = overlayStore,
        showCurrentEnergy = showEnergyUpdated,
        opacity = overlayOpacity,
        scale = overlaySize
    ) {
        // The close event is tracked before onDestroy runs, so it is recorded while the overlay
        // still exists.
        hubViewModel.trackCloseOverlay(OverlayType.ENERGY_COUNTER, EnergyCounterOverlayType.Horizontal)
        onDestroy()
    }
}

/**
 * Lays out one row from store state; every size goes through dpo or spo with the same scale, so
 * the whole bar resizes together.
 */
@Composable
fun HorizontalOverlayMainContent(
    store: Store<EnergyCalculatorState, EnergyCalculatorAction>,
    showCurrentEnergy: Boolean,
    opacity: Float,
    scale: Float,
    closeOverlay: () -> Unit
) = WithViewStore(store) {

    // Opacity changes only the background colour's alpha, so the text and icons stay fully opaque.
    Row(
        modifier = Modifier
            .background(
                color = GaltezoColor.cardBackgroundColor.copy(alpha = opacity),
                shape = RoundedCornerShape(8.dpo(scale))
            )
            .width(243.dpo(scale))
            .padding(
                vertical = 10.dpo(scale),
                horizontal = 8.dpo(scale)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // SpaceBetween keeps this handle at the left edge and the cancel icon at the right, with
        // the round and energy group between them.
        Image(
            painter = rememberImageResource(MR.images.draggable),
            contentDescription = null,
            modifier = Modifier.size(16.dpo(scale))
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dpo(scale)),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = stringResource(MR.strings.energyCalculator_OverlayV3_Horizontal_Round.resourceId, state.currentRound.toString()),
                style = GaltezoNunitoBoldTextStyle(Color.White, fontSize = 15.spo(scale))
            )

            DotDivider(size = 4.dpo(scale))

            // With showCurrentEnergy true, totalEnergyUpdated is shown; with false, totalEnergy is
            // shown, as in the initial state before settings load.
            Text(
                text = stringResource(
                    MR.strings.energyCalculator_OverlayV3_Horizontal_Energy.resourceId,
                    (if (showCurrentEnergy) state.totalEnergyUpdated else state.totalEnergy).toString()
                ),
                style = GaltezoNunitoBoldTextStyle(Color.White, fontSize = 15.spo(scale))
            )
        }

            // This icon is the only control in the row that calls closeOverlay.
            Image(
                painter = rememberImageResource(MR.images.cancel),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dpo(scale))
                    .clickable { closeOverlay() }
            )
        }
}
