/*
 * Renders the floating damage calculator overlay with Jetpack Compose. The entry composable reads
 * the screen orientation and passes it to the host through updateLayoutParams. It keeps the
 * expanded flag locally, reads the background opacity from the settings flow, and hands these to
 * the landscape or portrait layout. The landscape layout reads DamageCalculatorState through a
 * view store and builds a header plus an expandable body. The middle section works out the
 * selected axie and its expanded card from that state, then sends bonus-button taps either to the
 * caller's callbacks or to a paywall popup. The smaller composables draw search rows, the
 * empty-profile prompt, message popups, the class table and the total damage card, which share the
 * same three class groups.
 */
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
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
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
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorV2MyAxiesListOverlay
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorViewType
import com.galtezo.mgframework.compose.architecture.WithViewStore
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.height
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileState
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.designSystem.components.buttons.FilledButton
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.galtezo.axie.infinity.common.damagecalculator.domain.SelectablePlayerAxie
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaNormalTextStyle
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieAbility
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorV2CardItem
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import androidx.compose.material.Icon
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorV2DamageClass
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaBoldTextStyle
import androidx.compose.ui.graphics.ColorFilter
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.axie.data.models.getClassColor
import app.galtezo.axie.infinity.common.ui.image.getGifImageLoader
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import dev.icerock.moko.resources.ImageResource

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
    // Reading LocalConfiguration makes this composable recompose on configuration changes, so the
    // value is always current; it is one of the Configuration.ORIENTATION_* ints, not a boolean.
    val orientation = LocalConfiguration.current.orientation

    // Keyed on orientation, so the effect runs once on first composition and again only when the
    // orientation value changes. The host's layout params are updated once per rotation, not on
    // every recomposition.
    LaunchedEffect(orientation) {
        updateLayoutParams(orientation)
    }

    // Remembered without a key, so the flag survives recomposition and starts as true (expanded)
    // each time this composable enters composition; nothing here saves it beyond that.
    var isOverlayExpanded by remember { mutableStateOf(true) }
    // Until the settings flow emits, collectAsState returns 0.5, so the card background starts at
    // half alpha and switches to the stored opacity on the first emission.
    val overlayOpacity = settingsManager.overlayOpacity.collectAsState(
        initial = 0.5f
    )
    // The same toggle serves the arrow icon of both layouts, so the expanded state stays the same
    // when the layout switches between landscape and portrait.
    val onToggle = { isOverlayExpanded = !isOverlayExpanded }
    // The close is tracked first and onDestroy is called second; both layouts' cancel icons use
    // this lambda, so each close path records the event.
    val onClose = {
        hubViewModel.trackCloseOverlay(OverlayType.DAMAGE_CALCULATOR)
        onDestroy()
    }

    // Only landscape gets the store, the subscription flag and the paywall opener; any other
    // orientation value, including undefined, falls through to the portrait layout.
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

        // Portrait receives no store, so no calculator state reaches this branch; only opacity,
        // the expanded flag and the two header actions are passed.
        OverlayContentPortrait(
            isOverlayExpanded,
            overlayOpacity.value,
            onToggle,
            onClose
        )
    }
}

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
    // WithViewStore exposes `state` and the view store as the receiver; every handler below is
    // built from this@WithViewStore, so all of them dispatch to the same store.
    WithViewStore(store) {
        // The horizontal padding comes before the background, so the rounded card is inset 24dp
        // from each side; the later 8dp padding is applied inside the painted area.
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
            // A full-width Box lets the expand arrow align to CenterEnd on its own, while the
            // header row keeps its natural width at the start.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(17.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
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
                    // Receives the axies and edit flag from state plus four handler objects bound
                    // to the view store; the OVERLAY view type asks the list for its overlay
                    // variant.
                    DamageCalculatorV2MyAxiesListOverlay(
                        state.axies,
                        state.isEditMode,
                        RemoveAxieHandler(this@WithViewStore),
                        SelectAxieHandler(this@WithViewStore),
                        UnselectAxieHandler(this@WithViewStore),
                        GoAddAxieHandler(this@WithViewStore),
                        DamageCalculatorViewType.OVERLAY,
                    )
                    Spacer(Modifier.width(8.dp))

                    // The label reads Save while edit mode is on or a search state exists
                    // (searchAxieState non-null), and Edit otherwise. Both labels call the same
                    // AddAxiesFromProfileHandler, so what a tap does is decided by the handler and
                    // the state, not by the label text.
                    Text(
                        text =
                            stringResource(
                                if (state.isEditMode || state.searchAxieState != null) {
                                    MR.strings.damageCalculatorV2_Save.resourceId
                                } else {
                                    MR.strings.damageCalculatorV2_Edit.resourceId
                                },
                            ),
                        modifier = Modifier.clickable(onClick = AddAxiesFromProfileHandler(this@WithViewStore)),
                        style =
                            GaltezoNunitoBoldTextStyle(color = GaltezoColor.primaryColor, fontSize = 15.sp),
                    )
                }

                // Shows drop_up while expanded and drop_down while collapsed; its own alignment
                // keeps it at the right edge however wide the header row is.
                Image(
                    painter =
                        rememberImageResource(
                            if (isOverlayExpanded) MR.images.drop_up else MR.images.drop_down,
                        ),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp).align(Alignment.CenterEnd).clickable(onClick = changeExpandedState),
                )
            }

            // Only the body animates in and out; the header stays visible, so the overlay can
            // still be re-expanded or closed while collapsed.
            AnimatedVisibility(isOverlayExpanded) {
                // OverlayContentLandscapeContent returns content that is invoked right away with
                // the AnimatedVisibilityScope receiver `this`.
                OverlayContentLandscapeContent(
                    viewStore = this@WithViewStore,
                    store = store,
                    isSubscriptionActive = isSubscriptionActive,
                    openPaywall = openPaywall,
                )(this)
            }
        }
    }
}

// Container for the store-driven search results.
@ExperimentalFoundationApi
@Composable
fun SearchAxiesContent(store: Store<SearchAxiesFromProfileState?, SearchAxiesFromProfileAction>) {
    // The fixed 104dp height matches the middle row in OverlayMiddleContent and
    // OverlayTotalDamageCard, so swapping between results and the empty message does not resize
    // the overlay.
    Column(
        modifier = Modifier.padding(8.dp).height(104.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The profile's axies show as the results grid; with no profile axies the empty
        // message shows instead. The column stays 104dp tall either way.
        IfStore(
            store,
            content = { profileStore ->
                CompositionLocalProvider(LocalContentColor provides Color.White) {
                    ComposableSingletonsDamageCalculatorOverlayContentKt.lambda_2(profileStore)
                }
            },
            nil = {
                CompositionLocalProvider(LocalContentColor provides Color.White) {
                    EmptyAxiesContent()
                }
            }
        )
    }
}

// Empty-state view shown when the profile has no axies.
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun EmptyAxiesContent() {
    // The context is captured during composition because the button's click lambda runs outside
    // composition and needs it to start the activity.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                MR.images.axie_front.rememberImageResource(),
                modifier = Modifier.size(24.dp),
                contentDescription = null
            )
            Spacer(Modifier.width(16.dp))
            Text(
                MR.strings.damageCalculator_SearchAxie_EmptyProfile_Title.getStringResource(),
                style = GaltezoNunitoBoldTextStyle(Color.White, 15.sp)
            )
        }
        Spacer(Modifier.height(10.dp))
        Text(
            MR.strings.damageCalculator_SearchAxie_EmptyProfile_Description.getStringResource(),
            style = GaltezoNunitoNormalTextStyle(Color.White, 15.sp)
        )
        Spacer(Modifier.height(10.dp))
        // The button uses the shared primary color; its tap builds an explicit intent to
        // MainActivity instead of asking the system to resolve the URI.
        FilledButton(
            color = GaltezoColors.primary,
            text = MR.strings.damageCalculator_SearchAxie_EmptyProfile_Button.getStringResource(),
            onClick = {
                // Opens the profile screen through the app's deep link
                Intent(context, MainActivity::class.java).apply {
                    // ACTION_VIEW with the URI as data lets MainActivity route to the profile
                    // screen the same way it would for an incoming link.
                    action = Intent.ACTION_VIEW
                    // FLAG_ACTIVITY_NEW_TASK is needed because LocalContext here need not be an
                    // Activity, and Android rejects starting an activity from a non-Activity
                    // context without it.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse("tacteraxie://open/profile")
                }.also(context::startActivity)
            }
        )
    }
}

// Draws one selectable axie row in the search list.
@Composable
internal fun SearchAxiesItem(
    axie: SelectablePlayerAxie,
    onClick: () -> Unit,
) {
    // The three children are weighted 1:2:5 out of 8. For example, a 240dp row gives the selection
    // box about 30dp, the image 60dp and the name 150dp, before the aspect ratios settle the
    // heights.
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The box shows selection: unselected draws a 1dp border over a transparent background,
        // while selected draws no border, fills with the primary color and shows the position
        // number.
        Box(
            modifier =
                Modifier
                    .padding(vertical = 5.dp)
                    .aspectRatio(1f)
                    .weight(1f)
                    .border(
                        width = if (!axie.isSelected) 1.dp else 0.dp,
                        color = GaltezoColor.axiePositionBorder,
                        shape = RoundedCornerShape(2.dp),
                    )
                    .background(
                        color = if (axie.isSelected) GaltezoColor.primaryColor else Color.Transparent,
                        shape = RoundedCornerShape(3.dp),
                    ),
            contentAlignment = Alignment.Center,
        ) {
            if (axie.isSelected) {
                // A selected axie with a null selectedPosition shows "0", not an empty box.
                Text(
                    text = axie.selectedPosition?.toString() ?: "0",
                    style = GaltezoChangaNormalTextStyle(GaltezoColor.neutral90, 19.sp),
                )
            }
        }

        // With weight 2 and aspect ratio 1.5, the image takes twice the selection box's width at
        // two-thirds of that width in height.
        RemoteImage(
            url = axie.playerAxie.imageUrl,
            modifier = Modifier.aspectRatio(1.5f).weight(2f),
        )

        // Long names are cut to a single line with an ellipsis, so every row keeps the same height
        // inside the fixed-height search column.
        Text(
            text = axie.playerAxie.name,
            modifier = Modifier.weight(5f),
            style = GaltezoNunitoBoldTextStyle(Color.White, 15.sp),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Text of the overlay's popups: bold white at the overlay's small size.
 */
internal val OverlayTextStyle = TextStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)

// Middle section of the overlay: the bonus buttons, the axie ability cards,
// the table and the total damage card, plus the paywall and bonus message popups.
@Composable
internal fun OverlayMiddleContent(
    store: Store<DamageCalculatorState, DamageCalculatorAction>,
    addDamageMultiplier: (attackIndex: String, card: DamageCalculatorCardDamage) -> Unit,
    removeDamageMultiplier: (attackIndex: String, card: DamageCalculatorCardDamage) -> Unit,
    changeApplyDamageBonus: (attackIndex: String, card: DamageCalculatorCardDamage) -> Unit,
    isSubscriptionActive: Boolean,
    selectCard: (DamageCalculatorAxieAbility) -> Unit,
    openPaywall: () -> Unit,
) {
    // Both popup flags are local to this composable, start hidden, and are changed only by the
    // bonus-button callbacks and the premium chip below.
    val paywallVisible = remember { mutableStateOf(false) }
    val messageVisible = remember { mutableStateOf(false) }
    // The scope is tied to this composition, so pending hide jobs are cancelled if the content
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    store.WithViewStore {
        Box {
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(104.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The first axie with isSelected true wins, and null slots in state.axies are
                // skipped by the safe call. With no selection, the cards fall back to placeholders
                // and the expanded card is null.
                val selectedAxie = state.axies.firstOrNull { it?.isSelected == true }
                // Finds the selected axie's card whose getExpandedKey result equals
                // state.expandedCard. It is null when there is no selected axie, no damage, no
                // cards or no matching key, and the three buttons below depend on it.
                val expandedCardDamage =
                    selectedAxie?.damage?.cards?.firstOrNull { selectedAxie.getExpandedKey(it) == state.expandedCard }
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The apply-bonus button always passes count 0, so it never shows an "Nx"
                    // label. It is enabled only when the expanded card's showApplyBonus is true
                    // and selected when applyBonusDamage is true; the primary tint shows only in
                    // that enabled-and-selected case.
                    OverlayBonusButton(
                        MR.images.apply_bonus,
                        GaltezoColor.primaryColor,
                        0,
                        expandedCardDamage?.showApplyBonus == true,
                        expandedCardDamage?.applyBonusDamage == true,
                        {
                            // For subscribers, an enabled tap sends the axie id and card to
                            // changeApplyDamageBonus; without a subscription, the same tap opens
                            // the paywall popup instead. The null check is needed because the
                            // lambda captures the nullable values.
                            if (isSubscriptionActive) {
                                if (selectedAxie != null && expandedCardDamage != null) {
                                    changeApplyDamageBonus(selectedAxie.info.axieId, expandedCardDamage)
                                }
                            } else {
                                paywallVisible.value = true
                            }
                        },
                        {
                            // A tap on a disabled button shows the bonus message and starts its
                            // own 2000 ms timer to hide it. With several quick taps, the first
                            // timer to finish hides the message.
                            messageVisible.value = true
                            coroutineScope.launch(Dispatchers.IO) {
                                delay(2000)
                                messageVisible.value = false
                            }
                        },
                    )

                    // The multiplier's sign decides which button shows a count. For example, +2
                    // gives the up button "2x" and selected while down shows nothing; -3 gives the
                    // down button "3x" through abs; 0, or no expanded card, leaves both at 0 and
                    // unselected.
                    val attackMultiplierValue = expandedCardDamage?.attackMultiplier ?: 0
                    // Unlike apply-bonus, this button is enabled whenever any card is expanded; it
                    // passes no tint color, so its icon is never recolored.
                    OverlayBonusButton(
                        MR.images.attack_up,
                        null,
                        if (attackMultiplierValue > 0) attackMultiplierValue else 0,
                        expandedCardDamage != null,
                        attackMultiplierValue > 0,
                        {
                            if (isSubscriptionActive) {
                                if (selectedAxie != null && expandedCardDamage != null) {
                                    // What adding a multiplier means is decided by the caller's
                                    // addDamageMultiplier; this code only forwards the selected
                                    // axie id and the expanded card.
                                    addDamageMultiplier(selectedAxie.info.axieId, expandedCardDamage)
                                }
                            } else {
                                paywallVisible.value = true
                            }
                        },
                        {
                            messageVisible.value = true
                            coroutineScope.launch(Dispatchers.IO) {
                                delay(2000)
                                messageVisible.value = false
                            }
                        },
                    )


                    // The down button mirrors the up button: same enabling rule and no tint, but
                    // it is selected only for negative multipliers.
                    OverlayBonusButton(
                        MR.images.attack_down,
                        null,
                        if (attackMultiplierValue < 0) {
                            abs(attackMultiplierValue)
                        } else {
                            0
                        },
                        expandedCardDamage != null,
                        attackMultiplierValue < 0,
                        {
                            if (isSubscriptionActive) {
                                if (selectedAxie != null && expandedCardDamage != null) {
                                    // Forwards to removeDamageMultiplier with the same id and
                                    // card; non-subscribers get the paywall popup as with the
                                    // other two buttons.
                                    removeDamageMultiplier(selectedAxie.info.axieId, expandedCardDamage)
                                }
                            } else {
                                paywallVisible.value = true
                            }
                        },
                        {
                            messageVisible.value = true
                            coroutineScope.launch(Dispatchers.IO) {
                                delay(2000)
                                messageVisible.value = false
                            }
                        },
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each ability of the selected axie becomes one overlay-style card, and
                    // tapping it passes that ability to selectCard; how many cards appear depends
                    // on the list length.
                    if (selectedAxie != null) {
                        selectedAxie.info.abilities.forEach {
                            DamageCalculatorV2CardItem(
                                ability = it,
                                type = DamageCalculatorViewType.OVERLAY,
                                selectCard = {
                                    selectCard.invoke(it)
                                },
                            )
                        }
                    } else {
                        // Without a selected axie, exactly four grey placeholders keep the row's
                        // width and layout stable.
                        repeat(4) {
                            OverlayEmptyCardItem()
                        }
                    }
                }

                // The table takes the store, not `state`, and opens its own view store inside.
                OverlayTable(store)
                // Totals come from state.totalAxiesDamage; clearing builds a ClearSelectionAction
                // for the store and invokes it at once.
                OverlayTotalDamageCard(
                    totalDamage = state.totalAxiesDamage,
                    clearDamage = {
                        ClearSelectionAction(store)()
                    },
                )
            }

            // The popups come after the Row inside the same Box, so they draw over its top-left
            // corner instead of pushing the content aside.
            AnimatedVisibility(
                paywallVisible.value,
                enter = expandHorizontally(),
                exit = shrinkHorizontally(),
            ) {
                Row(
                    modifier = Modifier.wrapContentSize(),
                ) {
                    Text(
                        text = stringResource(MR.strings.ui_damage_calculator_used_free),
                        style = OverlayTextStyle,
                    )
                    Text(
                        text = stringResource(MR.strings.ui_damage_calculator_go_premium_for_more),
                        style = OverlayTextStyle,
                    )
                    Row(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .clip(RoundedCornerShape(50))
                            .background(GaltezoColor.primaryColor)
                            .clickable {
                                // The flag is cleared before openPaywall runs, so the popup is
                                // already hidden if the overlay is shown again.
                                paywallVisible.value = false
                                openPaywall()
                            }
                            .padding(horizontal = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(MR.images.premium),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                        )
                        Text(
                            text = stringResource(MR.strings.go_premium),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 16.sp,
                            color = GaltezoColor.neutral90,
                            modifier = Modifier.padding(start = 4.dp),
                        )
                    }
                }
            }

            // The bonus message has its own flag, separate from the paywall one, so both popups
            // can be visible at once and overlap at the same corner.
            AnimatedVisibility(
                messageVisible.value,
                enter = expandHorizontally(),
                exit = shrinkHorizontally(),
            ) {
                Text(
                    text = stringResource(MR.strings.ui_damage_calculator_apply_bonus_message),
                    style = OverlayTextStyle,
                )
            }
        }
    }
}

/**
 * A fixed 320x88dp panel, offset 56dp from the start and 14dp from the top. After the 24dp
 * horizontal and 12dp vertical inner padding, the content gets 272x64dp, placed by
 * contentAlignment.
 */
@Composable
internal fun OverlayMessage(contentAlignment: Alignment = Alignment.TopStart, content: @Composable () -> Unit) {
    Box(
        Modifier
            .padding(start = 56.dp, top = 14.dp)
            .size(320.dp, 88.dp)
            .background(GaltezoColor.neutral85, RoundedCornerShape(8.dp))
            .border(1.dp, GaltezoColor.neutral60, RoundedCornerShape(8.dp))
            .padding(horizontal = 24.dp, vertical = 12.dp), contentAlignment
    ) {
        content()
    }
}

/**
 * The card hint as a single plain text in neutral30, meant to be passed as OverlayMessage content.
 */
@Composable
internal fun OverlayCardMessage() {
    Text(
        getStringResource(MR.strings.energyCalculator_OverlayV3_CardMessage),
        style = GaltezoNunitoNormalTextStyle(GaltezoColor.neutral30, 15.sp)
    )
}

@Composable
fun OverlayActionGuide() {
}

/**
 * Icon tints its image with LocalContentColor by default, so the helper image takes whatever
 * content color the surrounding composition provides.
 */
@Composable
fun OverlayOptimizeGuide() {
    Row {
        Icon(rememberImageResource(MR.images.overlay_helper_optimize), contentDescription = null)
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                getStringResource(MR.strings.energyCalculator_OverlayV3_OptimizeMessage),
                style = GaltezoNunitoBoldTextStyle(GaltezoColor.neutral30, 16.sp)
            )
            Text(
                getStringResource(MR.strings.energyCalculator_OverlayV3_OptimizeDescription),
                style = GaltezoNunitoNormalTextStyle(GaltezoColor.neutral30, 15.sp)
            )
        }
    }
}

/**
 * The caller owns visibility: the premium button calls openPaywall and the cancel icon calls
 * closeMessage, and neither changes any state here.
 */
@Composable
internal fun OverlayPaywall(openPaywall: () -> Unit, closeMessage: () -> Unit) {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      Text(
        text = getStringResource(MR.strings.EnergyCalculator_OverlayV3_Premium_Title),
        style = GaltezoNunitoBoldTextStyle(color = Color.White, fontSize = 15.sp)
      )
      // Uses the framework's secondary color as its background with 8dp corners, so it stands out
      // from the white title next to it.
      Button(
        shape = RoundedCornerShape(8.dp),
        onClick = { openPaywall() },
        colors = ButtonDefaults.buttonColors(
          backgroundColor = GaltezoColors.secondary
        )
      ) {
        ComposableSingletonsDamageCalculatorOverlayContentKt.lambda_5(this)
      }

      Spacer(modifier = Modifier.width(4.dp))

      // Aligned to the top of the row, so the 24dp cancel icon sits at the top corner even when
      // the button makes the row taller.
      Image(
        painter = rememberImageResource(MR.images.cancel),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
          .align(Alignment.Top)
          .clickable { closeMessage() }
      )
    }
    Text(
      text = getStringResource(MR.strings.EnergyCalculator_OverlayV3_Premium_Description),
      style = GaltezoNunitoNormalTextStyle(color = GaltezoColor.neutral30, fontSize = 12.sp)
    )
  }
}

// Lays out the damage class tables in a fixed-width column above a lazy list,
// inside a view store.
@Composable
private fun OverlayTable(
    store: Store<DamageCalculatorState, DamageCalculatorAction>,
) {
    // The view store is bound to a name so it can be passed, together with the store, into the
    // lazy list content below.
    WithViewStore(store = store) { val viewStore = this
        // The header row's weights, 1.4 for the spacer and 1 for each class group, with 4dp gaps,
        // match OverlayCardRow's 1.4 name column and weight-1 damage cells. For example, 175dp
        // minus three 4dp gaps leaves 163dp, which gives about 51.9dp for names and about 37dp per
        // class column when a card has three damage values.
        Column(
            modifier             = Modifier.width(175.dp),
            verticalArrangement  = Arrangement.spacedBy(2.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // An empty cell with the name column's 1.4 weight, so the class icons start above
                // the damage cells rather than above the card names.
                Spacer(modifier = Modifier.weight(1.4f))
                // The three class groups appear in the same order as in OverlayTotalDamageCard, so
                // both tables label their columns the same way.
                DamageCalculatorV2DamageClass(
                    axieClasses = listOf(AxieClass.Plant, AxieClass.Reptile, AxieClass.Dusk),
                    modifier = Modifier.weight(1f),
                    type = DamageCalculatorViewType.OVERLAY,
                )
                DamageCalculatorV2DamageClass(
                    axieClasses = listOf(AxieClass.Bird, AxieClass.Aquatic, AxieClass.Dawn),
                    modifier = Modifier.weight(1f),
                    type = DamageCalculatorViewType.OVERLAY,
                )
                DamageCalculatorV2DamageClass(
                    axieClasses = listOf(AxieClass.Bug, AxieClass.Beast, AxieClass.Mech),
                    modifier = Modifier.weight(1f),
                    type = DamageCalculatorViewType.OVERLAY,
                )
            }
            // rememberLazyListState keeps the scroll position across recompositions of the table.
            LazyColumn(
                state          = rememberLazyListState(),
            ) {
                // The rows come from OverlayTableLazyColumnContent, invoked with this
                // LazyListScope receiver and given both the view store and the store.
                OverlayTableLazyColumnContent(viewStore, store)(this)
            }
        }
    }
}

/**
 * The header has three equal-weight class groups, and the totals row has one equal-weight cell per
 * entry, so the values line up under the groups only when totalDamage has three entries.
 */
@Composable
fun OverlayTotalDamageCard(totalDamage: List<Int>, clearDamage: () -> Unit) {
    Column(
        modifier =
            Modifier
                .height(104.dp)
                .background(GaltezoColor.neutral85, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = MR.strings.damageCalculator_TotalDamageAllAxies.getStringResource(),
            style = GaltezoNunitoBoldTextStyle(Color.White, 12.sp),
        )
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            DamageCalculatorV2DamageClass(
                listOf(AxieClass.Plant, AxieClass.Reptile, AxieClass.Dusk),
                modifier = Modifier.weight(1f),
                type = DamageCalculatorViewType.OVERLAY,
            )
            DamageCalculatorV2DamageClass(
                listOf(AxieClass.Bird, AxieClass.Aquatic, AxieClass.Dawn),
                modifier = Modifier.weight(1f),
                type = DamageCalculatorViewType.OVERLAY,
            )
            DamageCalculatorV2DamageClass(
                listOf(AxieClass.Bug, AxieClass.Beast, AxieClass.Mech),
                modifier = Modifier.weight(1f),
                type = DamageCalculatorViewType.OVERLAY,
            )
        }
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            totalDamage.forEach {
                Text(
                    text = if (it != 0) "$it" else "-",
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = GaltezoChangaBoldTextStyle(Color.White, 12.sp),
                )
            }
        }
        // The clear action appears only if at least one total is positive. For example, [12, 0, 0]
        // shows it, while [0, -5, 0] and an empty list hide it.
        if (totalDamage.any { it > 0 }) {
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.clickable(onClick = clearDamage),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = MR.images.refresh.rememberImageResource(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Spacer(Modifier.width(9.dp))
                Text(
                    text = MR.strings.damageCalculator_Overlay_ClearDamage.getStringResource(),
                    style = GaltezoNunitoBoldTextStyle(GaltezoColor.primaryColor, 12.sp),
                )
            }
        }
    }
}

// One card row of the overlay: card name and its damage values; tapping the row toggles the expanded state.
@Composable
fun OverlayCardRow(
    card: DamageCalculatorCardDamage,
    isExpanded: Boolean,
    changeIsExpanded: () -> Unit,
) {
    // The whole row is one fixed 16dp strip. Its background is neutral85 when expanded and
    // neutral90 otherwise, and tapping anywhere on it calls changeIsExpanded.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isExpanded) GaltezoColor.neutral85 else GaltezoColor.neutral90),
        verticalArrangement = Arrangement.Top,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .clickable { changeIsExpanded() },
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // left text
                Row(
                    modifier = Modifier.weight(1.4f).padding(horizontal = 9.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The `== true` comparison treats a null showApplyBonus as false. The bonus
                    // image is loaded with the GIF image loader and tinted primary only while the
                    // bonus damage is applied.
                    if (card.showApplyBonus == true) {
                        RemoteImage(
                            R.drawable.card_bonus,
                            modifier = Modifier.size(8.dp),
                            contentDescription = null,
                            imageLoader = getGifImageLoader(),
                            colorFilter = if (card.applyBonusDamage) ColorFilter.tint(
                                GaltezoColor.primaryColor,
                            ) else null,
                        )
                        Spacer(Modifier.width(2.dp))
                    }
                    val name = card.name
                    Text(
                        text = name,
                        style = GaltezoNunitoBoldTextStyle(
                            color = card.cardClass.getClassColor().toComposeColor(),
                            fontSize = 9.sp,
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // When the bonus is applied, the bonus values replace the base values entirely;
                // each value then gets its own weight-1 cell.
                val damages = if (card.applyBonusDamage) card.damageBonus else card.damage
                for (damage in damages) {
                    // If the damage values are floating point, toInt drops the fraction, so 12.9
                    // shows as 12.
                    val damageInt = damage.toInt()
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A negative multiplier shows attack_down, a positive one attack_up, and
                        // zero shows no icon; the same icon repeats in every damage cell of the
                        // row.
                        val multiplierIcon = when (card.attackMultiplier) {
                            in Int.MIN_VALUE until 0 -> MR.images.attack_down
                            in 1..Int.MAX_VALUE -> MR.images.attack_up
                            else -> null
                        }
                        multiplierIcon?.let {
                            Image(
                                modifier = Modifier.size(6.dp),
                                painter = rememberImageResource(it),
                                contentDescription = null,
                            )
                            Spacer(Modifier.width(2.dp))
                        }
                        Text(
                            text = damageInt.toString(),
                            style = GaltezoChangaNormalTextStyle(
                                color = card.cardClass.getClassColor().toComposeColor(),
                                fontSize = 9.sp,
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * A blank 48x64dp rounded tile used as a placeholder card.
 */
@Composable
private fun OverlayEmptyCardItem() {
    Box(
        modifier = Modifier
            .size(48.dp, 64.dp)
            .background(
                color = GaltezoColor.neutral85,
                shape = RoundedCornerShape(4.dp),
            ),
    )
}

@Composable
private fun OverlayBonusButton(
    icon: ImageResource,
    selectedIconTint: Color?,
    selectedCount: Int,
    isEnabled: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    disabledCallback: () -> Unit,
) {
    // The background marks enabled versus disabled, and the border marks selected; the two are
    // independent, so a disabled button can still show the selected stroke.
    val background = if (isEnabled) GaltezoColor.neutral85 else GaltezoColor.neutral60
    val stroke = if (isSelected) GaltezoColor.primaryColor else GaltezoColor.neutral60
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(40.dp, 27.dp)
            .background(background, RoundedCornerShape(4.dp))
            .border(1.dp, stroke, RoundedCornerShape(4.dp))
            .clickable {
                // A disabled button still takes taps and reports them through disabledCallback;
                // the click is never switched off.
                if (isEnabled) onClick() else disabledCallback()
            },
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = rememberImageResource(icon),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                // The tint applies only while the button is both enabled and selected.
                colorFilter = selectedIconTint
                    ?.takeIf { isEnabled && isSelected }
                    ?.let { ColorFilter.tint(it) },
            )
            // The "Nx" label appears only for a non-zero count; the callers in this document pass
            // either 0 or a value made positive with abs.
            if (selectedCount != 0) {
                Text(
                    text = "${selectedCount}x",
                    style = GaltezoNunitoBoldTextStyle(
                        color = Color.White,
                        fontSize = 9.sp,
                    ),
                )
            }
        }
    }
}

// Portrait layout of the overlay: a header row with the drag, close and expand controls,
// and the expandable section below it.
@Composable
private fun OverlayContentPortrait(
    isOverlayExpanded: Boolean,
    opacity: Float,
    changeExpandedState: () -> Unit,
    closeOverlay: () -> Unit,
) {
    // Fixed at 152dp wide, with the same opacity-driven background as landscape, but the header
    // holds only the drag, close and expand controls.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .width(152.dp)
            .background(
                GaltezoColor.cardBackgroundColor.copy(alpha = opacity),
                shape = RoundedCornerShape(
                    8.dp
                )
            )
            .padding(8.dp)
    ) {
        Spacer(modifier = Modifier.height(4.dp))

        // SpaceBetween pushes the expand arrow to the far end, while the drag and cancel icons
        // stay grouped at the start.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(17.dp),
            ) {
                Image(
                    painter = rememberImageResource(MR.images.draggable),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                )
                Image(
                    painter = rememberImageResource(MR.images.cancel),
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .clickable(onClick = closeOverlay)
                )
            }

            Image(
                painter = rememberImageResource(
                    if (isOverlayExpanded) MR.images.drop_up
                    else MR.images.drop_down
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .clickable(onClick = changeExpandedState)
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // The expandable section is toggled by the same isOverlayExpanded flag as the arrow above
        // it.
        AnimatedVisibility(
            visible = isOverlayExpanded,
        ) {
            Row {
                Column(
                    modifier = Modifier.weight(1f, false),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                }
            }
        }
    }
}
