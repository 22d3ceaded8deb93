/*
 * Draws the left panel of a floating energy-calculator overlay, rendered from a Store of
 * EnergyCalculatorState and sending EnergyCalculatorAction values when tapped. The outer
 * composable turns the settings manager's size and opacity flows into plain values and hands them,
 * along with the store and window parameters, to HorizontalOverlayLeftContent. That composable
 * keeps two pieces of local UI state: whether the lost and gained rows are shown, and whether the
 * reset warning covers the panel. Every dimension and font size is passed through dpo or spo
 * together with scale. Window position flows back out only through onParamsChanged.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

import app.galtezo.axie.infinity.calculator.analytics.CalculatorEvent
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.extensions.overlayDraggable
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.stringResource

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ExperimentalComposeUiApi
@Composable
fun EnergyCounterOverlayV3LeftContent(
    overlayStore: Store<EnergyCalculatorState, EnergyCalculatorAction>,
    settingsManager: OverlaySettingsManager,
    layoutParams: WindowManager.LayoutParams,
    onParamsChanged: (WindowManager.LayoutParams) -> Unit,
) {
    // The initial values apply until each flow emits, so the first frame is drawn at scale 1f and
    // half opacity.
    val scale by settingsManager.overlaySize.collectAsState(1f)
    val opacity by settingsManager.overlayOpacity.collectAsState(0.5f)

    // Only the two collected values go further; settingsManager itself is not passed down.
    HorizontalOverlayLeftContent(
        store = overlayStore,
        opacity = opacity,
        scale = scale,
        layoutParams = layoutParams,
        onParamsChanged = onParamsChanged,
    )

}

/**
 * WithViewStore runs the body with a receiver, named viewStore here, and every state read and send
 * below goes through it.
 */
@ExperimentalComposeUiApi
@Composable
fun HorizontalOverlayLeftContent(
    store: Store<EnergyCalculatorState, EnergyCalculatorAction>,
    opacity: Float,
    scale: Float,
    layoutParams: WindowManager.LayoutParams,
    onParamsChanged: (WindowManager.LayoutParams) -> Unit,
) = WithViewStore(
    store
) { val viewStore = this
    // Starts expanded, and because it is held with remember alone it returns to true whenever this
    // content leaves the composition and comes back.
    val isExpanded = remember { mutableStateOf(true) }
    // Set only by the reset button, and it controls the warning drawn over the whole panel at the
    // end of the Box.
    val showResetCombat = remember { mutableStateOf(false) }

    // Coroutines launched here are tied to this composition and are cancelled when it leaves.
    val coroutineScope = rememberCoroutineScope()

    // The outer Box exists so the reset warning can be stacked over the Column. Its background
    // alpha is the opacity setting; at 0.5 the card colour is half transparent.
    Box(
        modifier = Modifier
            .background(
                color = GaltezoColor.cardBackgroundColor.copy(alpha = opacity),
                shape = RoundedCornerShape(dpo(8, scale))
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The column has a fixed base width of 88, so at scale 1.5 it is passed to dpo as 88 with
        // 1.5.
        Column(
            modifier = Modifier
                .width(dpo(88, scale))
                .padding(dpo(4, scale)),
            verticalArrangement = Arrangement.spacedBy(dpo(4, scale)),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dpo(4, scale)),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This handle image has no modifier handling input, so dragging is attached to the
                // arrow next to it.
                Image(
                    painter = rememberImageResource(MR.images.draggable),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dpo(16, scale))
                )
                // The arrow icon mirrors isExpanded, showing drop_up while expanded.
                // overlayDraggable receives the window parameters and the change callback, and its
                // trailing lambda is where the panel toggles.
                Image(
                    painter = rememberImageResource(if (isExpanded.value) MR.images.drop_up else MR.images.drop_down),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dpo(16, scale))
                        .overlayDraggable(layoutParams, onParamsChanged) {
                            // Flipping this swaps the arrow icon and shows or hides both
                            // AnimatedVisibility rows below.
                            isExpanded.value = !isExpanded.value
                        }
                )
            }
            // The enemy row passes no value, and its decrement is enabled only while totalEnergy
            // is above zero; at 0 the button is disabled and DecrementTotalEnergy cannot be sent
            // from here.
            HorizontalOverlayEnergyCounter(
                label = MR.strings.EnergyCalculator_OverlayV3_Horizontal_EnemyEnergy.stringResource,
                value = null,
                textColor = Color.White,
                isEnabled = viewStore.state.totalEnergy > 0,
                image = rememberImageResource(MR.images.remove),
                onClick = {
                    viewStore.send(
                        EnergyCalculatorAction.DecrementTotalEnergy,
                    )
                },
                scale,
            )

            // The lost and gained rows collapse with the arrow, while the enemy row, undo and
            // reset stay visible.
            AnimatedVisibility(
                visible = isExpanded.value,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                // Shows lostEnergy in the negative colour, and its decrement is enabled only while
                // lostEnergy is above zero.
                HorizontalOverlayEnergyCounter(
                    label = MR.strings.EnergyCalculator_OverlayV3_Horizontal_Lost.stringResource,
                    value = viewStore.state.lostEnergy,
                    textColor = GaltezoColor.negative,
                    isEnabled = viewStore.state.lostEnergy > 0,
                    image = rememberImageResource(MR.images.remove),
                    onClick = {
                        viewStore.send(
                            EnergyCalculatorAction.DecrementLostEnergy,
                        )
                    },
                    scale,
                )
            }
            AnimatedVisibility(
                visible = isExpanded.value,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                // Same pattern as the lost row but driven by gainedEnergy and drawn in the
                // positive colour.
                HorizontalOverlayEnergyCounter(
                    label = MR.strings.EnergyCalculator_OverlayV3_Horizontal_Gained.stringResource,
                    value = viewStore.state.gainedEnergy,
                    textColor = GaltezoColor.positive,
                    isEnabled = viewStore.state.gainedEnergy > 0,
                    image = rememberImageResource(MR.images.remove),
                    onClick = {
                        viewStore.send(
                            EnergyCalculatorAction.DecrementGainedEnergy,
                        )
                    },
                    scale,
                )
            }
            //Undo
            Box(
                modifier = Modifier
                    .background(
                        color = if (viewStore.state.lastState != null) GaltezoColor.neutral30 else GaltezoColor.neutral90,
                        shape = RoundedCornerShape(dpo(8, scale))
                    )
                    .border(
                        dpo(2, scale),
                        color = if (viewStore.state.lastState != null) GaltezoColor.neutral90 else GaltezoColor.neutral30,
                        shape = RoundedCornerShape(dpo(8, scale))
                    )
                    .fillMaxWidth()
                    .height(dpo(32, scale))
                    .clickable {
                        // The tap is ignored when there is no lastState. The background, border
                        // and text colours switch on the same check: a neutral30 background with
                        // neutral90 border and text when undo is possible, and the two colours
                        // swapped when it is not.
                        if (viewStore.state.lastState != null) {
                            // UndoLastChange is sent only after the null check above, so each
                            // successful tap sends exactly one undo.
                            viewStore.send(EnergyCalculatorAction.UndoLastChange)
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = MR.strings.energyCalculator_OverlayV3_Undo.stringResource,
                    style = GaltezoNunitoBoldTextStyle(
                        color = if (viewStore.state.lastState != null) GaltezoColor.neutral90 else GaltezoColor.neutral30,
                        fontSize = spo(12, scale)
                    ),
                )
            }

            //Reset
            Box(
                modifier = Modifier
                    .background(
                        color = GaltezoColor.negative,
                        shape = RoundedCornerShape(dpo(8, scale))
                    )
                    .border(
                        dpo(2, scale),
                        color = GaltezoColor.neutral90,
                        shape = RoundedCornerShape(dpo(8, scale))
                    )
                    .fillMaxWidth()
                    .height(dpo(32, scale))
                    .clickable {
                        // The reset action carries CalculatorEvent.Format.Overlay, which marks
                        // this overlay as the source of the reset.
                        viewStore.send(EnergyCalculatorAction.Reset(CalculatorEvent.Format.Overlay))

                        // The reset is sent first, then the warning is shown for 1_000 ms and
                        // hidden again by the same coroutine.
                        coroutineScope.launch {
                            showResetCombat.value = true
                            delay(1_000)
                            showResetCombat.value = false
                        }


                    },
                contentAlignment = Alignment.Center,
            ) {
                // The refresh icon is tinted neutral90 to match the border of the red reset
                // button.
                Image(
                    painter = rememberImageResource(MR.images.refresh),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(GaltezoColor.neutral90)
                )
            }
        }
        // Because it is declared after the Column and uses matchParentSize, the warning is drawn
        // on top of the whole panel at the Box's size rather than its own.
        AnimatedVisibility(visible = showResetCombat.value, modifier = Modifier.matchParentSize()) {
            // The warning also gets matchParentSize, so it fills the AnimatedVisibility area and
            // hides the buttons while showResetCombat is true.
            OverlayActionWarning(
                text = MR.strings.energyCalculator_OverlayAlert_ResetGameTitle.stringResource,
                scale,
                modifier = Modifier.matchParentSize(),
            )
        }
    }
}
