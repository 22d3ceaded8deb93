package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorV2MyAxiesListOverlay
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorViewType
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore

// Landscape overlay layout: a header row with drag and cancel icons, the my-axies list,
// the edit or save text and the expand arrow, followed by the expandable body.
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun OverlayContentLandscape(
    store: Store<DamageCalculatorState, DamageCalculatorAction>,
    opacity: Float,
    isOverlayExpanded: Boolean,
    isSubscriptionActive: Boolean,
    changeExpandedState: () -> Unit,
    closeOverlay: () -> Unit,
    openPaywall: () -> Unit,
) {
    WithViewStore(store) {
        // Outer horizontal padding comes before the background so the card is inset from the
        // screen edges. The inner 8dp padding comes after it and pads the content inside the card.
        // `opacity` only sets the alpha of the card colour, so text and icons stay fully opaque.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 24.dp)
                    .background(
                        color = GaltezoColor.cardBackgroundColor.copy(opacity),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(17.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The drag handle has no click handler of its own here.
                        Image(
                            painter = rememberImageResource(MR.images.draggable),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                        )
                        Image(
                            painter = rememberImageResource(MR.images.cancel),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp).clickable(onClick = closeOverlay),
                        )
                    }
                    Spacer(Modifier.width(25.dp))
                    // Arguments are positional, so their order must match the list's parameter
                    // order. Each callback only wraps its value in an action for the store.
                    DamageCalculatorV2MyAxiesListOverlay(
                        state.axies,
                        state.isEditMode,
                        { send(DamageCalculatorAction.OnChangeAxie(it)) },
                        { send(DamageCalculatorAction.OnSelectPart(it)) },
                        { send(DamageCalculatorAction.RemoveAxie(it)) },
                        { send(DamageCalculatorAction.AddAxie) },
                        DamageCalculatorViewType.OVERLAY,
                    )
                    Spacer(Modifier.width(8.dp))

                    Text(
                        text =
                            stringResource(
                                if (state.isEditMode || state.searchAxieState != null) {
                                    MR.strings.damageCalculatorV2_Save.resourceId
                                } else {
                                    MR.strings.damageCalculatorV2_Edit.resourceId
                                },
                            ),
                        modifier = Modifier.clickable { send(DamageCalculatorAction.OnEditSaveTap) },
                        style =
                            GaltezoNunitoBoldTextStyle(color = GaltezoColor.primaryColor, fontSize = 15.sp),
                    )
                }

                // This arrow is a direct child of the Box, outside the header Row, so it stays
                // pinned to the right edge whatever the row's width. Its icon mirrors the current
                // expanded state.
                Image(
                    painter =
                        rememberImageResource(
                            if (isOverlayExpanded) MR.images.drop_up else MR.images.drop_down,
                        ),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp).align(Alignment.CenterEnd).clickable(onClick = changeExpandedState),
                )
            }

            // When collapsed, the expanded body animates out and leaves the composition.
            AnimatedVisibility(isOverlayExpanded) {
                // Inside AnimatedVisibility, `this` is the animation scope, so the WithViewStore
                // receiver is passed explicitly. The expanded body then reads the same state and
                // sends to the same store as the header.
                overlayExpandedContent(
                    viewStore = this@WithViewStore,
                    store = store,
                    isUserPremium = isSubscriptionActive,
                    openPaywall = openPaywall,
                )
            }
        }
    }
}
