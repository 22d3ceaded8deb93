/*
 * Draws a floating energy-counter overlay in a column layout, fed by an energy calculator store
 * and the overlay settings. The entry composable collects three settings flows (show-updated
 * toggle, size and opacity) and passes them, with the store and the window parameters, into
 * ColumnOverlayContent. It also wraps onDestroy so the close is tracked before the caller's
 * callback runs. ColumnOverlayContent reads store state inside WithViewStore and keeps local flags
 * for expansion and two feedback panels. Each button hands the view store to a small action
 * helper, while VerticalOverlayCounter is a stateless title, minus, count and plus block that only
 * reports taps through callbacks.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.overlay.EnergyCounterOverlayType
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.extensions.overlayDraggable
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.sideEffects.OverlayType
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore
import kotlinx.coroutines.launch

@ExperimentalComposeUiApi
@Composable
fun EnergyCounterOverlayV3ColumnContent(
    overlayStore: Store<EnergyCalculatorState, EnergyCalculatorAction>,
    settingsManager: OverlaySettingsManager,
    hubViewModel: HubViewModel,
    onDestroy: () -> Unit,
    layoutParams: WindowManager.LayoutParams,
    onParamsChanged: (WindowManager.LayoutParams) -> Unit
) {
    // Until the flow emits, this is false, so the first frames show the raw totalEnergy rather
    // than totalEnergyUpdated.
    val showCurrentEnergyUpdated by settingsManager.showEnergyUpdated.collectAsState(initial = false)
    // Each dpo and spo size in the overlay takes this scale, so the whole panel grows or shrinks
    // together from one setting.
    val overlayScale by settingsManager.overlaySize.collectAsState(initial = 1.0f)
    // The opacity is applied only as the alpha of the outer background, so text, icons and buttons
    // stay fully opaque.
    val videoOpacity by settingsManager.overlayOpacity.collectAsState(initial = 0.5f)

    ColumnOverlayContent(
        store = overlayStore,
        showCurrentEnergy = showCurrentEnergyUpdated,
        scale = overlayScale,
        opacity = videoOpacity,
        onDestroy = {
            hubViewModel.trackCloseOverlay(OverlayType.ENERGY_COUNTER, EnergyCounterOverlayType.Column)
            onDestroy()
        },
        layoutParams = layoutParams,
        onParamsChanged = onParamsChanged
    )
}

@ExperimentalComposeUiApi
@Composable
fun ColumnOverlayContent(
    store: Store<EnergyCalculatorState, EnergyCalculatorAction>,
    showCurrentEnergy: Boolean,
    scale: Float,
    opacity: Float,
    onDestroy: () -> Unit,
    layoutParams: WindowManager.LayoutParams,
    onParamsChanged: (WindowManager.LayoutParams) -> Unit
) {
    // Inside this block, state is read for display, and this@WithViewStore is the receiver handed
    // to the action helpers below.
    WithViewStore(store) {
        // These flags live only in composition through remember, not in the store, so they reset
        // whenever the overlay is composed again; expansion starts open.
        val isExpanded = remember { mutableStateOf(true) }
        // Raised by NextRoundAction and read by the first feedback panel at the bottom of the Box.
        val showNextRound = remember { mutableStateOf(false) }
        // Set by the reset click and the pulse coroutine, and read by the second feedback panel.
        val showUndo = remember { mutableStateOf(false) }
        // Jobs launched from this scope are cancelled when the overlay leaves composition, so a
        // pending pulse cannot outlive the view.
        val coroutineScope = rememberCoroutineScope()

        // Padding comes after background, so the tinted rounded background also covers the 8-unit
        // inset around the content.
        Box(
            modifier = Modifier
                .width(dpo(132, scale))
                .background(
                    GaltezoColor.backgroundColor.copy(alpha = opacity),
                    RoundedCornerShape(dpo(8, scale))
                )
                .padding(dpo(8, scale)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(dpo(4, scale)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // This icon has no click or drag modifier of its own.
                    Image(
                        painter = MR.images.draggable.rememberImageResource(),
                        contentDescription = null,
                        modifier = Modifier.size(dpo(16, scale)),
                    )

                    // overlayDraggable receives the window params, their change callback and a
                    // trailing lambda; for this icon the lambda closes the overlay.
                    Image(
                        painter = MR.images.cancel.rememberImageResource(),
                        contentDescription = null,
                        modifier = Modifier.size(dpo(16, scale)).overlayDraggable(
                            layoutParams,
                            onParamsChanged,
                        ) {
                            onDestroy()
                        },
                    )

                    // The round number is formatted into a string resource that has a placeholder,
                    // so the wording stays in resources.
                    Text(
                        text = stringResource(
                            MR.strings.energyCalculator_OverlayV3_Column_CurrentRound.resourceId,
                            state.currentRound.toString()
                        ),
                        style = GaltezoNunitoBoldTextStyle(Color.White, spo(12, scale)),
                    )

                    // The icon mirrors the flag: drop_up while expanded, drop_down while
                    // collapsed, and its overlayDraggable lambda flips the flag.
                    Image(
                        painter = (if (isExpanded.value) MR.images.drop_up else MR.images.drop_down).rememberImageResource(),
                        contentDescription = null,
                        modifier = Modifier.size(dpo(16, scale)).overlayDraggable(
                            layoutParams,
                            onParamsChanged,
                        ) {
                            isExpanded.value = !isExpanded.value
                        },
                    )
                }

                // The displayed number comes from the settings toggle, but the enable bounds below
                // always test totalEnergy. For example, with totalEnergy 10 and totalEnergyUpdated
                // 12, the counter shows 12 and plus is disabled.
                val viewCount = if (showCurrentEnergy) {
                    state.totalEnergyUpdated
                } else {
                    state.totalEnergy
                }
                VerticalOverlayCounter(
                    title = MR.strings.EnergyCalculator_EnemyEnergy.getStringResource(),
                    count = viewCount,
                    isDecrementEnabled = state.totalEnergy > 0,
                    isIncrementEnabled = state.totalEnergy < 10,
                    scale = scale,
                    textColor = Color.White,
                    decrementCounter = {
                       DecrementTotalEnergyAction(this@WithViewStore)()
                    },
                    incrementCounter = {
                        IncrementTotalEnergyAction(this@WithViewStore)()
                    }
                )

                // Only the lost and gained counters collapse; the enemy energy counter and the
                // buttons stay visible in both states.
                AnimatedVisibility(
                    visible = isExpanded.value,
                    enter = expandVertically(),
                    exit = shrinkVertically()
                ) {
                    // The helper returns a composable lambda, and the trailing (this) passes it
                    // the AnimatedVisibilityScope.
                    LostEnergyCounter(this@WithViewStore, scale)(this)
                }

                // No enter or exit is given here, so the library's default transitions apply,
                // unlike the explicit expand and shrink above.
                AnimatedVisibility(visible = isExpanded.value) {
                    GainedEnergyCounter(this@WithViewStore, scale)(this)
                }

                // The next round button is fixed at 32 units high, and its border is drawn over
                // the same rounded shape as its fill.
                Box(
                    modifier = Modifier
                        .background(
                            GaltezoColor.primaryColor,
                            RoundedCornerShape(dpo(8, scale))
                        )
                        .border(
                            dpo(2, scale),
                            GaltezoColor.neutral90,
                            RoundedCornerShape(dpo(8, scale))
                        )
                        .fillMaxWidth()
                        .height(dpo(32, scale))
                        .clickable {
                            // The coroutine scope and the showNextRound flag are passed in, so the
                            // helper can show the warning panel and hide it later.
                            NextRoundAction(this@WithViewStore, coroutineScope, showNextRound)()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = MR.strings.energyCalculator_NextRound.getStringResource(),
                        style = GaltezoNunitoBoldTextStyle(
                            GaltezoColor.neutral90,
                            spo(12, scale)
                        )
                    )
                }

                // With weights of 1 and 1.5, the reset button gets 40% and undo gets 60% of the
                // width left after the 8-unit gap.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dpo(8, scale)),
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(
                                GaltezoColor.negative,
                                RoundedCornerShape(dpo(8, scale))
                            )
                            .border(
                                dpo(2, scale),
                                GaltezoColor.neutral90,
                                RoundedCornerShape(dpo(8, scale))
                            )
                            .height(dpo(32, scale))
                            .clickable {
                                // The reset helper runs synchronously on the click first, and only
                                // then is the pulse launched, so it can suspend without blocking
                                // the click handler.
                                ResetOverlayClick(this@WithViewStore, coroutineScope, showUndo)()
                                coroutineScope.launch { ShowResetCombatPulse(showUndo)() }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = MR.images.refresh.rememberImageResource(),
                            contentDescription = null,
                            modifier = Modifier.size(dpo(20, scale)),
                            colorFilter = ColorFilter.tint(GaltezoColor.neutral90)
                        )
                    }

                    Box(
                        modifier = Modifier
                            .weight(1.5f)
                            .background(
                                GaltezoColor.neutral30,
                                RoundedCornerShape(dpo(8, scale))
                            )
                            .border(
                                dpo(2, scale),
                                GaltezoColor.neutral90,
                                RoundedCornerShape(dpo(8, scale))
                            )
                            .height(dpo(32, scale))
                            .clickable {
                                // Undo gets only the view store; it raises no feedback panel and
                                // takes no coroutine scope.
                                UndoLastChangeClick(this@WithViewStore)()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = MR.strings.energyCalculator_OverlayV3_Undo.getStringResource(),
                            style = GaltezoNunitoBoldTextStyle(
                                GaltezoColor.neutral90,
                                spo(12, scale)
                            )
                        )
                    }
                }
            }

            // Feedback panels drawn over the whole overlay
            AnimatedVisibility(
                visible = showNextRound.value,
                modifier = Modifier.matchParentSize()
            ) {
                // this@Box is passed so the panel can use BoxScope modifiers, and (this) supplies
                // the visibility scope.
                nextRoundWarning(scale, this@Box)(this)
            }

            AnimatedVisibility(
                visible = showUndo.value,
                modifier = Modifier.matchParentSize()
            ) {
                resetGameTitleWarning(scale, this@Box)(this)
            }
        }
    }
}

/**
 * Holds no state: the count, the enable flags and both callbacks come from the caller, and a tap
 * changes nothing until the caller updates count.
 */
@Composable
fun VerticalOverlayCounter(
    title: String,
    count: Int,
    isDecrementEnabled: Boolean,
    isIncrementEnabled: Boolean,
    scale: Float,
    textColor: Color,
    decrementCounter: () -> Unit,
    incrementCounter: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                GaltezoColor.cardBackgroundColor,
                RoundedCornerShape(dpo(8, scale))
            )
            .padding(vertical = dpo(4, scale), horizontal = dpo(8, scale)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses a 9-unit font, the smallest in the overlay, so the 24-unit count below
        // stands out.
        Text(
            text = title,
            style = GaltezoNunitoBoldTextStyle(fontSize = spo(9, scale))
        )

        // This spacer keeps a scaled 4-unit gap between the title and the setter row.
        Spacer(modifier = Modifier.height(dpo(4, scale)))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The enable flag is forwarded to OverlayCounterSetter, and the trailing lambda only
            // forwards the tap to decrementCounter.
            OverlayCounterSetter(
                MR.images.remove.rememberImageResource(),
                scale,
                isDecrementEnabled,
            ) {
                decrementCounter()
            }

            // The count is shown as a plain integer in the caller's textColor, between the two
            // setters spread by SpaceBetween.
            Text(
                text = count.toString(),
                style = GaltezoChangaBoldTextStyle(
                    textColor,
                    spo(24, scale)
                )
            )

            // This setter mirrors the minus one: it shows the add icon, takes isIncrementEnabled
            // and forwards the tap to incrementCounter.
            OverlayCounterSetter(
                MR.images.add.rememberImageResource(),
                scale,
                isIncrementEnabled,
            ) {
                incrementCounter()
            }
        }
    }
}
