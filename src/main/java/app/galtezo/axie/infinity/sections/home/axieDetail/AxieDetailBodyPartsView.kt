/*
 * Builds a section that shows a title above a grid of an axie's body parts, each drawn as an icon
 * beside its name and a level line. AxieDetailBodyPartsView hands axieInfo.parts to the private
 * Grid, which splits the list into rows and calls a content lambda for each item. That lambda
 * renders AxieBodyPartView. A preview renders the section with sample data.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxiePart
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.fakeData.AxieInfoObjectMother

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

/**
 * The experimental opt-in marker means callers must opt in too, which is why the preview below
 * carries the same annotation.
 */
@ExperimentalFoundationApi
@Composable
fun AxieDetailBodyPartsView(
    axieInfo: AxieInfo,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(MR.strings.axieDetail_BodyParts_Title.resourceId),
            style = GaltezoNunitoBoldTextStyle(fontSize = 17.5.sp),
        )

        // The background comes before the padding, so the rounded box also covers the 16dp side
        // insets. With columns = 2, five parts give rows of 2, 2 and 1.
        Grid(
            modifier = Modifier
                .background(
                    color = GaltezoColors.neutral90,
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            list = axieInfo.parts,
            columns = 2,
        ) {
            AxieBodyPartView(it)
        }
    }
}

/** Lays the items out in rows of [columns] items each. */
@Composable
private fun <T> Grid(
    list: List<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(T) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // chunked throws if columns is not positive. An empty list gives no rows, leaving only the
        // styled box.
        list.chunked(columns).forEach { items ->
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                // The row's children get no weight, so each one keeps its natural width instead of
                // splitting the row evenly.
                items.forEach {
                    content(it)
                }
            }
        }
    }
}

@Composable
internal fun AxieBodyPartView(
    part: AxiePart,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier,
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(part.icon.drawableResId),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = part.name,
                style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp),
            )

            Text(
                text = stringResource(MR.strings.axieDetail_BodyParts_Level.resourceId, 1),
                style = GaltezoNunitoBoldTextStyle(color = GaltezoColor.neutral30, fontSize = 12.sp),
            )
        }
    }
}

@ExperimentalFoundationApi
@Preview
@Composable
private fun AxieDetailBodyPartsView_Preview() {
    // This uses a fixed sample AxieInfo, so the preview needs no data loading.
    AxieDetailBodyPartsView(
        axieInfo = AxieInfoObjectMother.plantito
    )
}
