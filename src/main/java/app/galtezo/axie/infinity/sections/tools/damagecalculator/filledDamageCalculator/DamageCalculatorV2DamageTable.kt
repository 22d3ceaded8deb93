/*
 * Draws the damage calculator's table: a header of class icons above a scrolling list, card rows
 * that expand to show option chips, placeholder rows for an empty table, and a clear button.
 * DamageCalculatorV2DamageTable wraps everything in WithViewStore and passes the view store, the
 * store, a shared LazyListState and the three navigation callbacks to
 * DamageCalculatorV2DamageTableContent, whose result fills the LazyColumn. Columns line up through
 * layout weights: the name column has weight 2 and each damage column weight 1, in the header, the
 * card rows and the empty rows alike. The card row keeps no state of its own, so expansion, bonus
 * and multiplier changes all leave through the callbacks it is given. The previews build a Store
 * whose stub environment returns Effect.none, with sample cards whose attack multipliers are
 * positive, null and negative.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.axie.data.models.AxieBreedInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieStats
import app.galtezo.axie.infinity.common.axie.data.models.getClassColor
import app.galtezo.axie.infinity.common.axie.data.models.getClassIcon
import app.galtezo.axie.infinity.common.damagecalculator.analytics.DamageCalculatorEvent
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorEnvironment
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.reducer
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieAbility
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieDamage
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieInfo
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.AppRatingsManager
import app.galtezo.axie.infinity.common.ratings.production
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.FakeSettings
import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.common.ui.image.getGifImageLoader
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.fakeData.AxieAbilityObjectMother

import com.russhwolf.settings.coroutines.toFlowSettings
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider

import dev.icerock.moko.resources.ImageResource

import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json

/**
 * Entry point of the table. The caller owns the store; this function only renders it, and sends
 * settings, overlay and onboarding navigation back out through the three lambdas.
 */
@Composable
fun DamageCalculatorV2DamageTable(
    store: Store<DamageCalculatorState, DamageCalculatorAction>,
    onClickSettings: () -> Unit,
    openOverlay: () -> Unit,
    openOnboarding: () -> Unit
) {
    // Inside this block the receiver is the view store, which is why the content builder below
    // gets it as this@WithViewStore.
    WithViewStore(store) {
        Column(
            modifier = Modifier.padding(bottom = 142.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Header row. Its 8.dp spacing matches the spacing of the card rows, so each icon
            // group sits above one damage cell.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                // Weight 2 reserves the same share of width as the card-name column in
                // DamageCalculatorV2CardRow and the first dash in DamageCalculatorV2EmptyRow.
                Spacer(modifier = Modifier.weight(2f))
                // Each weight-1 group stands above one damage value. The groups stay aligned only
                // while a card has three damage values, because each value gets its own weight-1
                // cell.
                DamageCalculatorV2DamageClass(axieClasses = listOf(AxieClass.Plant, AxieClass.Reptile, AxieClass.Dusk), modifier = Modifier.weight(1f))
                DamageCalculatorV2DamageClass(axieClasses = listOf(AxieClass.Bird, AxieClass.Aquatic, AxieClass.Dawn), modifier = Modifier.weight(1f))
                DamageCalculatorV2DamageClass(axieClasses = listOf(AxieClass.Bug, AxieClass.Beast, AxieClass.Mech), modifier = Modifier.weight(1f))
            }
            
            // Remembered here so the scroll position survives recomposition. The same instance
            // goes to both the LazyColumn and the content builder, so both act on one scroll
            // position.
            val state = rememberLazyListState()
            
            LazyColumn(state = state) {
                // The builder's return value is called with the LazyColumn's scope (this), which
                // adds the list items to that scope.
                DamageCalculatorV2DamageTableContent(
                    viewStore = this@WithViewStore,
                    store = store,
                    listState = state,
                    onClickSettings = onClickSettings,
                    openOverlay = openOverlay,
                    openOnboarding = openOnboarding
                )(this)
            }
        }
    }
}

/**
 * Button that resets the entered damage. Only the visual row is built here; the caller's onClear
 * does the work.
 */
@Composable
internal fun DamageCalculatorV2ClearDamage(
    modifier: Modifier = Modifier,
    onClear: () -> Unit
) {
    // Modifier order matters: the top padding comes before clickable, so the 24.dp gap above the
    // button does not take taps. The inner 12.dp padding comes after the border, so it sits inside
    // the outline and inside the tap area.
    Row(
        modifier = modifier
            .padding(top = 24.dp)
            .fillMaxWidth(fraction = 0.6f)
            .clickable(onClick = onClear)
            .border(width = 1.dp, color = GaltezoColor.primaryColor, shape = RoundedCornerShape(8.dp))
            .padding(top = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Image(modifier = Modifier.size(16.dp), painter = rememberImageResource(MR.images.refresh), contentDescription = null)
        Spacer(modifier = Modifier.width(9.dp))
        Text(text = getStringResource(MR.strings.damageCalculatorV2_ClearDamage), style = GaltezoNunitoBoldTextStyle(GaltezoColor.primaryColor, 12.sp))
    }
}

/**
 * One card's line in the table plus its expandable options. Every change goes to the caller's
 * lambdas, and isExpanded comes from the caller, so the row shows whatever state it is handed.
 */
@Composable
fun DamageCalculatorV2CardRow(
    card: DamageCalculatorCardDamage,
    isExpanded: Boolean,
    addDamageMultiplier: () -> Unit,
    removeDamageMultiplier: () -> Unit,
    changeApplyDamageBonus: () -> Unit,
    changeIsExpanded: () -> Unit
) {
    // The background darkens to neutral85 while expanded and is neutral90 when collapsed. These
    // are the same two shades the empty table uses for its placeholder rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isExpanded) GaltezoColor.neutral85 else GaltezoColor.neutral90),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed 32.dp header, tappable as a whole, whose tap toggles expansion through
        // changeIsExpanded. The arrow is aligned CenterEnd in the same Box, so it overlays the end
        // of the value row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .clickable(onClick = changeIsExpanded)
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    modifier = Modifier
                        .weight(2f)
                        .padding(horizontal = 9.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The bonus icon and its spacer appear only for cards that allow a bonus. The
                    // icon is tinted primaryColor while the bonus is applied and keeps its own
                    // colours otherwise.
                    if (card.showApplyBonus) {
                        RemoteImage(
                            url = R.drawable.card_bonus,
                            modifier = Modifier.size(16.dp),
                            contentDescription = null,
                            imageLoader = getGifImageLoader(),
                            colorFilter = if (card.applyBonusDamage) ColorFilter.tint(GaltezoColor.primaryColor) else null
                        )
                        
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    
                    Text(
                        text = card.name,
                        style = GaltezoNunitoBoldTextStyle(card.cardClass.getClassColor().toComposeColor(), 15.sp)
                    )
                }

                // Picks which list fills the damage cells. For example, with damage [0, 30, 100]
                // and damageBonus [0, 50, 200], applying the bonus changes the cells from 0, 30,
                // 100 to 0, 50, 200.
                val damageValues = if (card.applyBonusDamage) card.damageBonus else card.damage

                // One weight-1 cell per value. An empty list leaves only the name column, and the
                // header icons then no longer sit above any values.
                damageValues.forEach { damageValue ->
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A negative multiplier (for example -2) shows attack_down and a positive
                        // one (for example 1) shows attack_up. Zero falls to else and shows no
                        // icon. The same icon is repeated in every damage cell of the card.
                        val multiplierImage = when (card.attackMultiplier) {
                            in Int.MIN_VALUE until 0 -> MR.images.attack_down
                            in 1..Int.MAX_VALUE -> MR.images.attack_up
                            else -> null
                        }
                        
                        if (multiplierImage != null) {
                            Image(painter = rememberImageResource(multiplierImage), contentDescription = null, modifier = Modifier.size(12.dp))
                            Spacer(modifier = Modifier.width(4.dp))
                        }
                        
                        // Values are printed as they are, with no formatting, in the card class's
                        // colour.
                        Text(
                            text = damageValue.toString(),
                            style = GaltezoChangaNormalTextStyle(card.cardClass.getClassColor().toComposeColor(), 17.5.sp)
                        )
                    }
                }
            }

            // The arrow shows the current state, drop_up when expanded, so the tap that follows
            // collapses the row.
            val arrow = if (isExpanded) MR.images.drop_up else MR.images.drop_down


            Image(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 11.dp)
                    .size(10.dp),
                painter = rememberImageResource(arrow),
                contentDescription = null
            )
        }

        // Slides the option chips in and out when isExpanded changes. The chips are built only
        // while the row is visible.
        AnimatedVisibility(visible = isExpanded) {
            LazyRow(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The builder gets the card and the bonus and multiplier callbacks. Its result is
                // applied to the LazyRow scope, just as the table content is applied to the
                // LazyColumn scope.
                DamageCalculatorV2CardRowItems(
                    card,
                    changeApplyDamageBonus,
                    0,
                    addDamageMultiplier,
                    removeDamageMultiplier
                )(this)
            }
        }
    }
}

/**
 * Shown when there is no card data: two dash rows that keep the table's shape, then an
 * illustration and a prompt to add an axie.
 */
@Composable
fun DamageCalculatorV2EmptyTable() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first row uses white text on neutral90 and the second grey text on neutral85, the
        // same two shades as a collapsed and an expanded card row.
        DamageCalculatorV2EmptyRow(
            textColor = Color.White,
            backgroundColor = GaltezoColor.neutral90
        )
        DamageCalculatorV2EmptyRow(
            textColor = GaltezoColor.neutral30,
            backgroundColor = GaltezoColor.neutral85
        )
        Spacer(modifier = Modifier.height(64.dp))
        
        Image(
            painter = rememberImageResource(MR.images.axie_aqua_transparent),
            contentDescription = null,
            modifier = Modifier
                .size(width = 140.dp, height = 96.dp)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = getStringResource(MR.strings.damageCalculatorV2_AddAxie_Description),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = GaltezoNunitoNormalTextStyle(Color.White, 15.sp)
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * A placeholder row laid out with the same 2/1/1/1 weights as the header and the card rows, so the
 * dashes sit under the name column and the three damage columns.
 */
@Composable
fun DamageCalculatorV2EmptyRow(
    textColor: Color,
    backgroundColor: Color,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .background(color = backgroundColor),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "-",
                modifier = Modifier.weight(2f),
                textAlign = TextAlign.Center,
                style = GaltezoNunitoBoldTextStyle(textColor, 15.sp)
            )
            Text(
                text = "-",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = GaltezoNunitoBoldTextStyle(textColor, 15.sp)
            )
            Text(
                text = "-",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = GaltezoNunitoBoldTextStyle(textColor, 15.sp)
            )
            Text(
                text = "-",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = GaltezoNunitoBoldTextStyle(textColor, 15.sp)
            )
        }
    }
}

/**
 * A pill-shaped toggle. Being selected changes the border and text to primaryColor and allows the
 * icon tint.
 */
@Composable
private fun DamageCalculatorV2Chip(
    resource: ImageResource,
    color: Color?,
    selectedCount: Int,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The unselected border uses neutral30, the same grey as the unselected label.
    val borderColor = if (isSelected) GaltezoColor.primaryColor else GaltezoColor.neutral30
    
    // The 8.dp padding comes before clickable, so it lies outside the tap area while still inside
    // the pill's border.
    Row(
        modifier = Modifier
            .background(color = GaltezoColor.neutral90, shape = RoundedCornerShape(100))
            .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(100))
            .padding(8.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The icon is tinted only when the chip is selected and a colour was given. A null colour
        // leaves the icon untinted even when selected.
        Image(
            painter = rememberImageResource(resource),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = if (isSelected && color != null) ColorFilter.tint(color) else null
        )
        
        // The count is hidden at zero. Any other value, negative ones included, is shown with a
        // sign and a suffix, so 2 reads "+2x".
        if (selectedCount != 0) {
            Text(
                text = "+$selectedCount" + "x",
                style = GaltezoNunitoBoldTextStyle(Color.White, 12.sp)
            )
        }
        
        Text(
            text = text,
            style = GaltezoNunitoBoldTextStyle(if (isSelected) GaltezoColor.primaryColor else GaltezoColor.neutral30, 12.sp)
        )
    }
}

/**
 * The chip under the name the Java chip items (DamageCalculatorV2AddBuffChip and its siblings) call.
 */
@Composable
@JvmName("_access\$DamageCalculatorV2Chip_PYNUQm4")
internal fun accessDamageCalculatorV2Chip(
    resource: ImageResource,
    color: Color?,
    selectedCount: Int,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) = DamageCalculatorV2Chip(resource, color, selectedCount, text, isSelected, onClick)

/**
 * The apply-bonus chip's tint, boxed for the Java chip item.
 */
internal val applyBonusChipColor: Color? get() = GaltezoColor.primaryColor

/**
 * A group of class icons used as a column header. The view type picks sizes: 14.dp icons in a
 * 48.dp row in the app, 8.dp icons in a 16.dp row in the overlay.
 */
@Composable
fun DamageCalculatorV2DamageClass(
    axieClasses: List<AxieClass>,
    modifier: Modifier = Modifier,
    type: DamageCalculatorViewType = DamageCalculatorViewType.IN_APP
) {
    // These when expressions have no else branch, so any new DamageCalculatorViewType must be
    // added to both.
    val imageSize = when (type) {
        DamageCalculatorViewType.IN_APP -> 14.dp
        DamageCalculatorViewType.OVERLAY -> 8.dp
    }
    val rowHeight = when (type) {
        DamageCalculatorViewType.IN_APP -> 48.dp
        DamageCalculatorViewType.OVERLAY -> 16.dp
    }

    Row(
        modifier = modifier.height(rowHeight),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icons follow the order of the list, each with 2.5.dp of padding on both sides.
        axieClasses.forEach { axieClass ->
            Image(
                modifier = Modifier
                    .padding(horizontal = 2.5.dp)
                    .size(imageSize),
                painter = rememberImageResource(axieClass.getClassIcon()),
                contentDescription = null
            )
        }
    }
}

/**
 * Renders the table from a hand-built store, with no real data source behind it.
 */
@Composable
@Preview
private fun DamageCalculatorDamageTable_Preview() {
    // There are three axie slots: one selected, one not selected, and a null empty slot.
    DamageCalculatorV2DamageTable(
        store = Store(
            DamageCalculatorState(
                axies = listOf(
                    axieDamage(isSelected = true),
                    axieDamage(isSelected = false),
                    null
                )
            ),
            DamageCalculatorState.reducer,
            object : DamageCalculatorEnvironment {
                // The rating environment is built from a FakeSettings instance, an empty analytics
                // provider list and the system clock.
                override val appRatingEnvironment: AppRatingEnvironment = AppRatingEnvironment.production(RootAnalyticsProvider(emptyList()), AppRatingsManager(AppRatingsSettingsManager(FakeSettings().toFlowSettings(), Json, Clock.System)))
                // Every environment call returns Effect.none or does nothing, so actions in the
                // preview change state through the reducer only.
                override fun fetchAxieDamage(axie: DamageCalculatorAxie, forceRefresh: Boolean): Effect<DamageCalculatorAxieDamage> {
                    return Effect.none()
                }

                override fun searchAxieById(axieId: String): Effect<AxieInfo> {
                    return Effect.none()
                }

                override fun trackDidChangeCard(
                    axieId: String,
                    cardIndex: Int,
                    damageIndex: Int,
                    damageMultiplierIndex: Int,
                    bonusDamageIndex: Int,
                    screen: DamageCalculatorEvent.Format
                ) {
                }

                override fun trackDidResetDamageCalculator(
                    axieCount: Int,
                    turnCount: Int,
                    cardCount: Int,
                    screen: DamageCalculatorEvent.Format
                ) {
                }
            }
        ),
        onClickSettings = { },
        openOverlay = { },
        openOnboarding = { }
    )
}

/**
 * A shared sample ability. The same instance fills all four ability slots in axieDamage.
 */
private val axieAbility = DamageCalculatorAxieAbility(
    AxieAbilityObjectMother.octoberTreat,
    2
)

/**
 * Three sample cards whose attack multipliers are 1, null and -2. They exercise the up icon, no
 * icon and the down icon in DamageCalculatorV2CardRow.
 */
private val axieCardsDamage = listOf(
    DamageCalculatorCardDamage(
        1,
        "Risky fish",
        AxieClass.Aquatic,
        listOf(0, 30, 100),
        listOf(0, 50, 200),
        1,
        true,
    ),
    DamageCalculatorCardDamage(
        2,
        "Risky fish",
        AxieClass.Aquatic,
        listOf(0, 30, 100),
        listOf(0, 30, 100),
        null,
        false,
    ),
    DamageCalculatorCardDamage(
        3,
        "Risky fish",
        AxieClass.Aquatic,
        listOf(0, 30, 100),
        listOf(0, 30, 100),
        -2,
        false,
    )
)

/**
 * Builds a sample axie; only isSelected differs between the calls in the preview.
 */
private fun axieDamage(
    isSelected: Boolean
) = DamageCalculatorAxie(
    DamageCalculatorAxieInfo(
        "Charmander Char",
        "1",
        AxieClass.Beast,
        "http",
        AxieBreedInfo(1, 7),
        AxieStats(10, 10, 10, 10),
        emptyList(),
        listOf(axieAbility, axieAbility, axieAbility, axieAbility),
    ),
    isSelected,
    DamageCalculatorAxieDamage(
        listOf(10, 10, 10),
        listOf(10, 10, 20),
        listOf(10, 10, 20),
        axieCardsDamage
    )
)

/**
 * Shows a selected chip with a count of 2, which reads "+2x". Because color is null, the icon
 * stays untinted even though the chip is selected.
 */
@Composable
@Preview
private fun DamageCalculatorV2Chip_Preview() {
    DamageCalculatorV2Chip(
        resource = MR.images.attack,
        color = null,
        selectedCount = 2,
        text = "+20% attack",
        isSelected = true,
        onClick = { }
    )
}
