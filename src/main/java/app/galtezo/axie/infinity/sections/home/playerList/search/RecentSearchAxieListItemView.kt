/*
 * Draws one row of the recent-searches list for an axie: a star that toggles a favourite flag, the
 * axie's image, its id and owner name, and a trailing chevron. The favourite state is not kept
 * here; it is read from and written back through the `Binding` the caller passes, so the star
 * redraws from whatever the binding reports. A preview composable renders the row with sample
 * data.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import androidx.compose.foundation.background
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.fakeData.AxieInfoObjectMother

import com.galtezo.mgframework.compose.architecture.Binding

/**
 * `showDivider` defaults to true, so callers must pass false to leave the 1 dp bottom line off the
 * row.
 */
@Composable
fun RecentSearchAxieListItemView(
    axieInfo: AxieInfoBasics,
    favoriteBinding: Binding<Boolean>,
    showDivider: Boolean = true
) {
    // The fixed 56 dp height minus the row's 8 dp top and bottom padding leaves 40 dp for content,
    // which matches the 40 dp image below.
    Box(modifier = Modifier.height(56.dp)) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each tap writes the negated value into the binding. For example, false becomes true,
            // which switches the icon to the filled star tinted with the primary colour. The icon
            // has no content description, so it offers no spoken label.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        favoriteBinding.value = !favoriteBinding.value
                    },
                painter = painterResource(if (favoriteBinding.value) R.drawable.ic_star else R.drawable.ic_start_outline),
                contentDescription = null,
                tint = if (favoriteBinding.value) GaltezoColor.primaryColor else GaltezoColor.neutral30,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // `scale(1.2f)` draws the 40 dp image at about 48 dp without changing its 40 dp
                // layout size, so it spills into the surrounding padding instead of growing the
                // row.
                RemoteImage(
                    modifier = Modifier
                        .size(40.dp)
                        .scale(1.2f),
                    url = axieInfo.axieImageURL,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = buildAnnotatedString {
                            // The gray label and the white id are appended with no separator, so
                            // any space between them has to come from the string resource itself.
                            withStyle(style = SpanStyle(color = GaltezoColor.neutral30)) {
                                append(getStringResource(MR.strings.searchPlayer_RecentSearches_OwnerOf))
                            }
                            withStyle(style = SpanStyle(color = Color.White)) {
                                append(axieInfo.axieId)
                            }
                        },
                        style = GaltezoNunitoBoldTextStyle(fontSize = 12.sp),
                    )
                    // The owner name is limited to a single line so it cannot push past the row's
                    // fixed height.
                    Text(
                        text = axieInfo.ownerName,
                        maxLines = 1,
                        style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp)
                    )
                }
            }

            // The weighted spacer takes the width left over, pushing the chevron to the end of the
            // row. `spacedBy(20.dp)` still adds 20 dp before and after the spacer.
            Spacer(modifier = Modifier.weight(1f))

            Icon(
                modifier = Modifier.size(24.dp),
                imageVector = Icons.Rounded.KeyboardArrowRight,
                tint = GaltezoColor.neutral30,
                contentDescription = null,
            )
        }
        // The divider is aligned to the bottom of the 56 dp box, so it overlaps the row rather
        // than adding height to it.
        if (showDivider) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(GaltezoColor.neutral60)
            )
        }
    }
}

@Preview
@Composable
private fun RecentSearchAxieListItemView_Preview() {
    // The binding holds false, so the preview shows the outline star in the neutral tint, without
    // a divider.
    RecentSearchAxieListItemView(
        axieInfo = AxieInfoObjectMother.plantito,
        favoriteBinding = Binding.constant(value = false),
        showDivider = false,
    )
}
