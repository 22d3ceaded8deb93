/*
 * Draws a horizontal strip of damage-calculator axie slots, where each non-null entry becomes a
 * selectable card and each null entry becomes a dashed "add axie" tile. There are two list entry
 * points: a scrolling lazy row, and a plain Row that composes every entry at once. Both wire the
 * same callbacks. A tap on a filled card calls selectAxie or unSelectAxie depending on the axie's
 * current isSelected flag, so the highlight changes only after the caller passes back an updated
 * list. Edit mode replaces the energy counter with a remove icon and disables selection taps, and
 * the view type sets every size, corner radius and font size.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.commonviews.dashedBorder
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle

import coil.compose.AsyncImage

/**
 * Scrolling list of slots; the callbacks passed in receive the tapped axie itself, while each card
 * only gets a no-argument lambda bound to its own entry.
 */
@Composable
fun DamageCalculatorV2MyAxiesList(
    axies: List<DamageCalculatorAxie?>,
    isEditMode: Boolean,
    removeAxie: (DamageCalculatorAxie) -> Unit,
    selectAxie: (DamageCalculatorAxie) -> Unit,
    unSelectAxie: (DamageCalculatorAxie) -> Unit,
    goToAddAxie: () -> Unit,
    type: DamageCalculatorViewType = DamageCalculatorViewType.IN_APP
) {
    // End padding is zero, so cards can scroll up to the trailing edge while the first card starts
    // 16dp from the start.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 16.dp,
            top = 8.dp,
            end = 0.dp,
            bottom = 16.dp
        )

    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // No key is given, so items are tracked by position in the list rather than by axie
        // identity.
        items(axies) { axie ->
            // An empty slot (null) shows the "add axie" placeholder
            if (axie != null) {
                DamageCalculatorV2MyAxiesItemFilled(
                    axie = axie,
                    isEditMode = isEditMode,
                    type = type,
                    removeAxie = { removeAxie.invoke(axie) },
                    selectAxie = {
                        if (!axie.isSelected) {
                            selectAxie.invoke(axie)
                        } else {
                            unSelectAxie(axie)
                        }
                    }
                )
            } else {
                DamageCalculatorV2MyAxiesItemEmpty(
                    type = type,
                    goToAddAxie = goToAddAxie
                )
            }
        }
    }
}

/**
 * Non-scrolling variant with no outer padding; all entries are composed in one Row, so a long list
 * runs past the available width instead of scrolling.
 */
@Composable
fun DamageCalculatorV2MyAxiesListOverlay(
    axies: List<DamageCalculatorAxie?>,
    isEditMode: Boolean,
    removeAxie: (DamageCalculatorAxie) -> Unit,
    selectAxie: (DamageCalculatorAxie) -> Unit,
    unSelectAxie: (DamageCalculatorAxie) -> Unit,
    goToAddAxie: () -> Unit,
    type: DamageCalculatorViewType = DamageCalculatorViewType.IN_APP
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        axies.forEach { axie ->
            // An empty slot (null) shows the "add axie" placeholder
            if (axie != null) {
                DamageCalculatorV2MyAxiesItemFilled(
                    axie = axie,
                    isEditMode = isEditMode,
                    type = type,
                    removeAxie = { removeAxie.invoke(axie) },
                    selectAxie = {
                        if (!axie.isSelected) {
                            selectAxie.invoke(axie)
                        } else {
                            unSelectAxie(axie)
                        }
                    }
                )
            } else {
                DamageCalculatorV2MyAxiesItemEmpty(
                    type = type,
                    goToAddAxie = goToAddAxie
                )
            }
        }
    }
}

/**
 * Card for one axie; the background tint and border colour come only from axie.isSelected, so the
 * card keeps no selection state of its own.
 */
@Composable
internal fun DamageCalculatorV2MyAxiesItemFilled(
    axie: DamageCalculatorAxie,
    isEditMode: Boolean,
    type: DamageCalculatorViewType = DamageCalculatorViewType.IN_APP,
    removeAxie: () -> Unit,
    selectAxie: () -> Unit
) {
    // With the padding applied below, IN_APP leaves 40 - 2×8 = 24dp of inner height and OVERLAY
    // leaves 24 - 2×4 = 16dp, which match the image and icon sizes used inside.
    val modifier = when (type) {
        DamageCalculatorViewType.IN_APP -> Modifier.size(160.dp, 40.dp)
        DamageCalculatorViewType.OVERLAY -> Modifier.size(112.dp, 24.dp)
    }
    val shape = when (type) {
        DamageCalculatorViewType.IN_APP -> RoundedCornerShape(8.dp)
        DamageCalculatorViewType.OVERLAY -> RoundedCornerShape(4.dp)
    }

    // Background and border come before padding in the chain, so they cover the full card, and
    // clickable also precedes padding, so the padded margin is tappable too.
    Box(
        modifier = modifier
            .background(
                if (axie.isSelected) GaltezoColor.primaryColor.copy(alpha = 0.1f)
                else GaltezoColor.neutral85,
                shape
            )
            .border(
                width = 1.dp,
                color = if (axie.isSelected) GaltezoColor.primaryColor
                else GaltezoColor.neutral60,
                shape = shape
            )
            .clickable {
                // In edit mode a tap on the card body does nothing; only the remove icon reacts.
                if (!isEditMode) selectAxie.invoke()
            }
            .padding(
                when (type) {
                    DamageCalculatorViewType.IN_APP -> 8.dp
                    DamageCalculatorViewType.OVERLAY -> 4.dp
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The 30dp end padding keeps the name clear of the trailing icon at CenterEnd, so a long
        // name is cut off with an ellipsis instead of running under the icon.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(end = 30.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The not-found image is shown as the placeholder until the URL finishes loading.
            AsyncImage(
                model = axie.info.axieImageURL,
                contentDescription = null,
                modifier = Modifier.size(if (type == DamageCalculatorViewType.IN_APP) 24.dp else 16.dp),
                placeholder = rememberImageResource(MR.images.axie_not_found),
                contentScale = ContentScale.Fit
            )

            Text(
                text = axie.info.axieName,
                style = GaltezoNunitoBoldTextStyle(
                    color = Color.White,
                    fontSize = if (type == DamageCalculatorViewType.IN_APP) 15.sp else 10.sp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Only one trailing element is shown at a time: the remove icon in edit mode, otherwise
        // the energy counter.
        if (isEditMode) {
            RemoveAxie(
                removeAxie = { removeAxie() },
                modifier = Modifier.align(Alignment.CenterEnd),
                type = type
            )
        } else {
            // The counter is hidden when totalEnergy is zero or negative, so a card with no energy
            // shows only the image and name.
            if (axie.info.totalEnergy > 0) {
                EnergyCounter(
                    energyCount = axie.info.totalEnergy,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    type = type
                )
            }
        }
    }

}

/**
 * Box with Center alignment stacks the count text on top of the energy icon, both centred.
 */
@Composable
private fun EnergyCounter(
    energyCount: Int,
    modifier: Modifier = Modifier,
    type: DamageCalculatorViewType = DamageCalculatorViewType.IN_APP
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = rememberImageResource(MR.images.energy),
            contentDescription = null,
            modifier = Modifier.size(
                when (type) {
                    DamageCalculatorViewType.IN_APP -> 24.dp
                    DamageCalculatorViewType.OVERLAY -> 16.dp
                }
            )
        )

        Text(
            text = energyCount.toString(),
            style = GaltezoChangaNormalTextStyle(
                color = Color.White,
                fontSize = when (type) {
                    DamageCalculatorViewType.IN_APP -> 15.sp
                    DamageCalculatorViewType.OVERLAY -> 12.sp
                }
            )
        )
    }
}

/**
 * clickable is applied after size, so the tap area is only the icon: 24dp IN_APP or 16dp OVERLAY.
 */
@Composable
private fun RemoveAxie(
    removeAxie: () -> Unit,
    modifier: Modifier = Modifier,
    type: DamageCalculatorViewType = DamageCalculatorViewType.IN_APP
) {
    Image(
        painter = rememberImageResource(MR.images.remove_red),
        contentDescription = null,
        modifier = modifier
            .size(
                when (type) {
                    DamageCalculatorViewType.IN_APP -> 24.dp
                    DamageCalculatorViewType.OVERLAY -> 16.dp
                }
            )
            .clickable {
                removeAxie()
            }
    )
}

/**
 * The tile uses the same size, shape and padding as the filled card, so empty and filled slots
 * line up in both list variants.
 */
@Composable
internal fun DamageCalculatorV2MyAxiesItemEmpty(
    type: DamageCalculatorViewType = DamageCalculatorViewType.IN_APP,
    goToAddAxie: () -> Unit,
) {
    val modifier = when (type) {
        DamageCalculatorViewType.IN_APP -> Modifier.size(160.dp, 40.dp)
        DamageCalculatorViewType.OVERLAY -> Modifier.size(112.dp, 24.dp)
    }
    val shape = when (type) {
        DamageCalculatorViewType.IN_APP -> RoundedCornerShape(8.dp)
        DamageCalculatorViewType.OVERLAY -> RoundedCornerShape(4.dp)
    }

    Row(
        modifier = modifier
            .background(GaltezoColor.neutral85, shape)
            .dashedBorder(
                width = 1.dp,
                color = Color.White,
                shape = shape,
                intervalLength = 2.dp,
                dashLength = 2.dp
            )
            .clickable { goToAddAxie() }
            .padding(
                when (type) {
                    DamageCalculatorViewType.IN_APP -> 8.dp
                    DamageCalculatorViewType.OVERLAY -> 4.dp
                }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = rememberImageResource(MR.images.add_axie),
            contentDescription = null,
            modifier = Modifier.size(
                when (type) {
                    DamageCalculatorViewType.IN_APP -> 16.dp
                    DamageCalculatorViewType.OVERLAY -> 10.dp
                }
            ),
            contentScale = ContentScale.Fit
        )
        // Fixed 4dp gap between icon and label; Arrangement.Center then centres the pair within
        // the tile.
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(MR.strings.damageCalculatorV2_AddAxie.resourceId),
            style = GaltezoNunitoBoldTextStyle(
                color = Color.White,
                fontSize = when (type) {
                    DamageCalculatorViewType.IN_APP -> 15.sp
                    DamageCalculatorViewType.OVERLAY -> 12.sp
                }
            )
        )
    }
}

/**
 * Preview uses the default IN_APP type and a no-op callback.
 */
@Preview
@Composable
private fun DamageCalculatorV2MyAxiesItemEmpty_Preview() {
    DamageCalculatorV2MyAxiesItemEmpty(goToAddAxie = { })
}
