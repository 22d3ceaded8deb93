/*
 * Renders a help panel as one column with 16 dp gaps: a header row with a close icon pushed to the
 * right, an animated image loaded with the loader from getGifImageLoader, a white heading, then
 * one row for each entry in Step.allSteps. The caller supplies onClose, which goes only to the
 * header icon's click handler. The panel keeps no state of its own. The preview draws it on a
 * black background with a close action that does nothing.
 */
package app.galtezo.axie.infinity.sections.home.profile.emptyProfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.common.ui.image.getGifImageLoader
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import com.galtezo.mgframework.compose.designSystem.tokens.lHeader

@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    // The caller's modifier applies only to this outer Column, so any padding or width it sets
    // affects the whole panel, while each child sets its own modifiers.
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        HeaderView(onClose = onClose)
        // FillWidth scales the animation to the full width. The fixed 155 dp height together with
        // the rounded clip cuts off anything taller.
        RemoteImage(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .fillMaxWidth()
                .height(155.dp),
            url = R.drawable.anim_axie_id_onboarding,
            contentScale = ContentScale.FillWidth,
            imageLoader = getGifImageLoader()
        )
        Text(
            text = stringResource(MR.strings.homeEmptyProfile_AxieInputHelp.resourceId),
            style = MaterialTheme.typography.lHeader,
            color = Color.White
        )
        // Steps appear in the order of Step.allSteps. If the list is empty, the column simply ends
        // at the heading.
        Step.allSteps.forEach { HelpStepView(it) }
    }
}

@Composable
private fun HelpStepView(step: Step) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text beside it.
        Image(
            painter = painterResource(step.icon.drawableResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            Text(
                text = stringResource(step.title.resourceId),
                style = GaltezoNunitoBoldTextStyle(Color.White, 15.sp)
            )
            // A step without a subtitle shows only its title. Inside run the subtitle is the
            // receiver, so resourceId below belongs to the subtitle, not the title.
            step.subtitle?.run {
                Text(
                    text = stringResource(resourceId),
                    style = GaltezoNunitoBoldTextStyle(GaltezoColor.lightGray, 15.sp)
                )
            }
        }
    }
}

@Composable
private fun HeaderView(onClose: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The weighted spacer takes all leftover width, which pushes the close icon to the right
        // edge of the row.
        Spacer(modifier = Modifier.weight(1f))
        // The clickable comes after size, so only the 24 dp icon area responds to taps and calls
        // onClose.
        Icon(
            modifier = Modifier
                .size(24.dp)
                .clickable { onClose() },
            painter = painterResource(MR.images.close.drawableResId),
            contentDescription = null,
            tint = GaltezoColor.gray
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun HomeEmptyProfileAxieInputHelpView_Preview() {
    BottomSheet(
        onClose = {}
    )
}
