/*
 * Draws the floating energy counter panel for an overlay window, rendering from the energy
 * calculator store and sizing and fading itself from overlay settings.
 * EnergyCounterOverlayV3RightContent turns the settings flows into Compose state and passes them,
 * with the window layout params, to HorizontalOverlayRightContent. That function lays out a
 * header, a total-energy add button, collapsible lost and gained counters, and a next-round
 * button. Taps send actions to the store, and the store's state then drives the counter values and
 * enabled flags on recomposition. A next-round tap also lays a warning banner over the whole panel
 * for one second.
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import app.galtezo.axie.infinity.calculator.analytics.CalculatorEvent
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.extensions.overlayDraggable
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Collects the overlay size and opacity settings as state, so a settings change recomposes the
 * panel while it is showing.
 */
@ExperimentalComposeUiApi
@Composable
fun EnergyCounterOverlayV3RightContent(
    overlayStore: Store<EnergyCalculatorState, EnergyCalculatorAction>,
    settingsManager: OverlaySettingsManager,
    layoutParams: WindowManager.LayoutParams,
    onParamsChanged: (WindowManager.LayoutParams) -> Unit,
) {
    // The 1f passed to collectAsState is only the value used until the flow first emits. The same
    // holds for 0.5f opacity below.
    val overlaySize by settingsManager.overlaySize.collectAsState(1f)
    val overlayOpacity by settingsManager.overlayOpacity.collectAsState(0.5f)
    // The size setting arrives as the scale argument, which every dpo and spo measurement below is
    // multiplied through.
    HorizontalOverlayRightContent(overlayStore, overlayOpacity, overlaySize, layoutParams, onParamsChanged)
}

/**
 * The state and send used in this body come from the WithViewStore scope. Each counter reads state
 * for its value and enabled flag, and each click dispatches an EnergyCalculatorAction.
 */
@ExperimentalComposeUiApi
@Composable
fun HorizontalOverlayRightContent(
    store: Store<EnergyCalculatorState, EnergyCalculatorAction>,
    opacity: Float,
    scale: Float,
    layoutParams: WindowManager.LayoutParams,
    onParamsChanged: (WindowManager.LayoutParams) -> Unit,
) = WithViewStore(store) {
    // Starts expanded, so the lost and gained rows are visible when the overlay first appears.
    var isExpanded by remember { mutableStateOf(true) }
    // Controls the next-round banner. Only the coroutine launched from the next-round click sets
    // it to true or false.
    var showResetCombat by remember {
        mutableStateOf(false)
    }
    // This scope is tied to the composition, so leaving the composition cancels a pending
    // one-second banner coroutine.
    val coroutineScope = rememberCoroutineScope()
    // Kept in remember so the running Job survives recomposition. It is read and written only
    // inside the click handler, never during composition.
    val resetJob = remember { mutableStateOf<Job?>(null) }

    // The opacity setting is applied only to this background colour's alpha, so the text and icons
    // inside stay fully opaque. For example, 0.5f gives a half-transparent card.
    Box(
        modifier = Modifier
            .background(
                color = GaltezoColor.cardBackgroundColor.copy(alpha = opacity),
                shape = RoundedCornerShape(8.dpo(scale))
            )
    ) {
        // A fixed width of 88 scaled units keeps the panel narrow. The Column's content decides
        // the height of the enclosing Box, which the banner later fills.
        Column(
            modifier = Modifier
                .width(88.dpo(scale))
                .padding(4.dpo(scale)),
            verticalArrangement = Arrangement.spacedBy(4.dpo(scale)),
            horizontalAlignment = Alignment.Start,
        ) {
            // Section Header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dpo(scale)),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    rememberImageResource(MR.images.draggable),
                    contentDescription = null,
                    modifier = Modifier.size(16.dpo(scale))
                )

                // The arrow icon reflects isExpanded, showing drop_up while the counters are open
                // and drop_down while they are collapsed.
                Image(
                    rememberImageResource(if (isExpanded) MR.images.drop_up else MR.images.drop_down),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dpo(scale))
                        .overlayDraggable(layoutParams, onParamsChanged) {
                            // This lambda is handed to overlayDraggable together with the layout
                            // params and callback. Flipping isExpanded here both swaps the arrow
                            // icon and drives the two AnimatedVisibility rows below.
                            isExpanded = !isExpanded
                        }
                )
            }

            // Total Energy
            HorizontalOverlayEnergyCounter(
                label = getStringResource(MR.strings.EnergyCalculator_OverlayV3_Horizontal_EnemyEnergy),
                value = null,
                textColor = Color.White,
                isEnabled = state.totalEnergy < 10,
                image = rememberImageResource(MR.images.add),
                onClick = {
                    send(EnergyCalculatorAction.IncrementTotalEnergy)
                },
                scale = scale,
            )

            // Collapsing shrinks this row out of the layout rather than just hiding it, so the
            // Column and the surrounding card get shorter.
            AnimatedVisibility(isExpanded, enter = expandVertically(), exit = shrinkVertically()) {
                // Lost Energy
                HorizontalOverlayEnergyCounter(
                    label = getStringResource(MR.strings.EnergyCalculator_OverlayV3_Horizontal_Lost),
                    value = state.lostEnergy,
                    textColor = GaltezoColor.negative,
                    isEnabled = state.lostEnergy < 10,
                    image = rememberImageResource(MR.images.add),
                    onClick = {
                        send(EnergyCalculatorAction.IncrementLostEnergy)
                    },
                    scale = scale,
                )
            }

            // Gained mirrors lost. Its add control is enabled only while gainedEnergy is below 10:
            // at 9 it is enabled, and at 10 it is not.
            AnimatedVisibility(isExpanded, enter = expandVertically(), exit = shrinkVertically()) {
                // Gained Energy
                HorizontalOverlayEnergyCounter(
                    label = getStringResource(MR.strings.EnergyCalculator_OverlayV3_Horizontal_Gained),
                    value = state.gainedEnergy,
                    textColor = GaltezoColor.positive,
                    isEnabled = state.gainedEnergy < 10,
                    image = rememberImageResource(MR.images.add),
                    onClick = {
                        send(EnergyCalculatorAction.IncrementGainedEnergy)
                    },
                    scale = scale,
                )
            }

            // The next-round button takes the full width and a fixed height of 68 scaled units.
            // Its border and rounded background share the same 8-unit corner shape.
            Box(
                modifier = Modifier
                    .background(
                        color = GaltezoColor.primaryColor,
                        shape = RoundedCornerShape(8.dpo(scale))
                    )
                    .border(
                        width = 2.dpo(scale),
                        color = GaltezoColor.neutral90,
                        shape = RoundedCornerShape(8.dpo(scale)),
                    )
                    .fillMaxWidth()
                    .height(68.dpo(scale))
                    .clickable {
                        // The action goes to the store before the banner starts, and the event is
                        // tagged with the Overlay format.
                        send(EnergyCalculatorAction.NextRound(CalculatorEvent.Format.Overlay))

                        // Each tap cancels the previous banner coroutine before starting its own,
                        // so the banner stays up for a full second after the latest tap.
                        resetJob.value?.cancel()
                        // The new Job is stored before its body runs, so a tap that arrives during
                        // the delay can cancel this coroutine.
                        resetJob.value = coroutineScope.launch {
                            showResetCombat = true
                            // With taps at 0 ms and 600 ms, the first coroutine is cancelled at
                            // 600 ms, so the banner hides at 1600 ms.
                            delay(1000)
                            showResetCombat = false
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The button label and the banner below use the same string resource.
                Text(
                    text = getStringResource(MR.strings.energyCalculator_NextRound),
                    style = GaltezoNunitoBoldTextStyle(
                        color = GaltezoColor.neutral90,
                        fontSize = 12.spo(scale)
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }

        // This is declared after the Column inside the same Box, so it draws on top of it.
        // matchParentSize makes the banner cover the panel's current size without changing that
        // size.
        AnimatedVisibility(showResetCombat, modifier = Modifier.matchParentSize()) {
            OverlayActionWarning(
                text = getStringResource(MR.strings.energyCalculator_NextRound),
                scale = scale,
                modifier = Modifier.matchParentSize(),
            )
        }
    }
}
