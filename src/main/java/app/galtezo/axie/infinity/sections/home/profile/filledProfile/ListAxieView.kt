/*
 * Renders one player axie as a card: its image on the left, an id button with the name and breed
 * count in the middle, and four stats on the right. ListAxieView lays these parts out with
 * ConstraintLayout and passes isLoading down to each of them. While loading, every part swaps in a
 * tinted image or an accompanist placeholder, but the axie's fields are still read, so a
 * PlayerAxie must be supplied even then. Tapping the id label only hands the id to the caller's
 * onCopyAxieId; nothing here copies it. AxieStatsView arranges the stats as a two-by-two grid of
 * AxieStatView cells.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.axie.data.models.AxieStats
import app.galtezo.axie.infinity.common.axie.data.models.getClassColor
import app.galtezo.axie.infinity.common.axie.data.models.getClassIcon
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.fakeData.PlayerAxieObjectMother
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import dev.icerock.moko.resources.ImageResource

/**
 * Modifier order matters: padding comes after background, so the 16dp inset sits inside the
 * coloured rounded area and not outside it. Because isLoading and modifier have defaults, callers
 * usually pass them by name.
 */
@Composable
fun ListAxieView(
    axie: PlayerAxie,
    onCopyAxieId: (String) -> Unit,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier = modifier
            .shadow(4.dp)
            .background(GaltezoColor.neutral85, shape = RoundedCornerShape(8.dp))
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        // All three references are created up front, so the middle column can anchor to
        // axieStats.start even though AxieStatsView is constrained later in the block.
        val (axieImage, infoRef, axieStats) = createRefs()

        // Both branches give axieImage the same 68.26 by 48 dp box and the same constraints, so
        // the column's start anchor stays put when loading finishes.
        if (!isLoading) {
            // scale(1.5f) comes after constrainAs and only enlarges the drawing, not the measured
            // box. The image therefore spills about 50% past its 68.26 by 48 dp bounds while its
            // neighbours keep the same spacing.
            RemoteImage(
                url = axie.imageUrl,
                modifier = Modifier
                    .size(width = 68.26f.dp, height = 48.dp)
                    .constrainAs(axieImage) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }
                    .scale(1.5f)
            )
        } else {
            Image(
                painter = painterResource(MR.images.placeholder_axie.drawableResId),
                modifier = Modifier
                    .size(width = 68.26f.dp, height = 48.dp)
                    .constrainAs(axieImage) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                contentDescription = null,
                colorFilter = ColorFilter.tint(GaltezoColor.neutral60)
            )
        }

        // The column is squeezed between the image and the stats. For example, with 300dp of inner
        // width and a 120dp stats block, its width is 300 minus 68.26, minus 16, minus 20, minus
        // 120, which is 75.74dp.
        Column(
            modifier = Modifier.constrainAs(infoRef) {
                // Constrain between axie image and axie stats
                width = Dimension.fillToConstraints
                top.linkTo(parent.top)
                // Because width is fillToConstraints, the column spans the whole gap between the
                // two anchors. Bias 0f keeps any slack on the start side, so the content hugs the
                // image.
                linkTo(
                    start = axieImage.end,
                    end = axieStats.start,
                    startMargin = 16.dp,
                    endMargin = 20.dp,
                    bias = 0f
                )
                bottom.linkTo(parent.bottom)
            },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The placeholder modifier is passed in and applied before AxieIdLabelView adds its
            // own height, so the placeholder covers the whole class-coloured button.
            AxieIdLabelView(
                axie = axie,
                onCopyAxieId = onCopyAxieId,
                modifier = Modifier.placeholder(
                    isLoading,
                    color = GaltezoColor.neutral60,
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.fade(GaltezoColor.neutral30)
                )
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, fill = false) lets the name take no more than its natural width but
                // shrink when space runs out. A long name then ellipsizes on a single line instead
                // of pushing the breed counter out of the row.
                Text(
                    text = axie.name,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .placeholder(
                            isLoading,
                            color = GaltezoColor.neutral60,
                            shape = RoundedCornerShape(4.dp),
                            highlight = PlaceholderHighlight.fade(GaltezoColor.neutral30)
                        ),
                    style = GaltezoNunitoBoldTextStyle(Color.White, 12.sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    softWrap = false
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(MR.images.axie_egg.drawableResId),
                        contentDescription = null,
                        modifier = Modifier
                            .height(12.dp)
                            .placeholder(
                                isLoading,
                                color = GaltezoColor.neutral60,
                                shape = RoundedCornerShape(4.dp),
                                highlight = PlaceholderHighlight.fade(GaltezoColor.neutral30)
                            )
                    )
                    // Shows breed count over breed limit; an axie bred 2 times with a limit of 7
                    // reads "2/7".
                    Text(
                        text = "${axie.breedInfo.breedCount}/${axie.breedInfo.breedLimit}",
                        modifier = Modifier
                            .placeholder(
                                isLoading,
                                color = GaltezoColor.neutral60,
                                shape = RoundedCornerShape(4.dp),
                                highlight = PlaceholderHighlight.fade(GaltezoColor.neutral30)
                            ),
                        style = GaltezoNunitoBoldTextStyle(GaltezoColor.neutral30, 12.sp)
                    )
                }
            }
        }
        // Pinned to the parent's end and linked to both top and bottom, so the stats block is
        // centred vertically. Its measured width sets where the middle column must stop.
        AxieStatsView(
            stats = axie.stats,
            isLoading = isLoading,
            modifier = Modifier.constrainAs(axieStats) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
        )
    }
}

/**
 * The button's background comes from the axie's class colour, and all content is tinted neutral90
 * against it. The label shows "#" before the id, but onCopyAxieId receives the bare axie.id
 * without the prefix. The 24dp height with 4dp padding leaves room for the 20dp class icon.
 */
@Composable
fun AxieIdLabelView(axie: PlayerAxie, onCopyAxieId: (String) -> Unit, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(4.dp)
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = axie.axieClass.getClassColor().toComposeColor(),
        contentColor = GaltezoColor.neutral90,
    )

    Button(
        onClick = { onCopyAxieId(axie.id) },
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(4.dp),
        modifier = modifier.height(24.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(axie.axieClass.getClassIcon().drawableResId),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = GaltezoColor.neutral90
            )
            Text(
                text = "#${axie.id}",
                style = GaltezoNunitoBoldTextStyle(GaltezoColor.neutral90, 12.sp)
            )
            Icon(
                painter = painterResource(R.drawable.ic_content_copy),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = GaltezoColor.neutral90
            )
        }
    }
}

/**
 * Stats are laid out in two rows of two, hp then skill on top and speed then morale below. Each
 * cell sizes to its own content, so the two columns are not aligned to each other.
 */
@Composable
private fun AxieStatsView(
    stats: AxieStats,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isLoading is forwarded to each cell so the icon tint and the value placeholder
            // switch together.
            AxieStatView(MR.images.hp, stats.hp, isLoading)
            AxieStatView(MR.images.skill, stats.skill, isLoading)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AxieStatView(MR.images.speed, stats.speed, isLoading)
            AxieStatView(MR.images.morale, stats.morale, isLoading)
        }
    }
}

/**
 * While loading, the icon is tinted flat neutral60. A null filter otherwise keeps the drawable's
 * own colours. Only the value text gets the placeholder shape.
 */
@Composable
private fun AxieStatView(resource: ImageResource, value: Int, isLoading: Boolean = false) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(resource.drawableResId),
            modifier = Modifier.size(16.dp),
            contentDescription = null,
            colorFilter = if (isLoading) ColorFilter.tint(GaltezoColor.neutral60) else null
        )
        // The value is drawn as plain digits, so a stat of 0 shows "0" and is not hidden.
        Text(
            text = "$value",
            modifier = Modifier
                .placeholder(
                    isLoading,
                    color = GaltezoColor.neutral60,
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.fade(GaltezoColor.neutral30)
                ),
            style = GaltezoNunitoBoldTextStyle(Color.White, 12.sp)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ListAxieView_Preview() {
    // copy changes only the name of the plantito fixture. onCopyAxieId is a no-op, and isLoading
    // takes its default of false, so the preview draws the loaded branch.
    ListAxieView(
        axie = PlayerAxieObjectMother.plantito.copy(
            name = "Manolo cabezahuevo"
        ),
        onCopyAxieId = {}
    )
}
