/*
 * Renders one player egg as a card row, with the egg image on the left and a column holding a
 * tappable id label above the egg name. Tapping the label does not copy anything itself: it hands
 * the egg id to the onCopyAxieId callback, so the caller decides what copying means. The preview
 * feeds in sample egg data and a callback that does nothing.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieEgg
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.fakeData.PlayerAxieObjectMother

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

/**
 * Builds the id chip as a button showing an egg icon, the id prefixed with "#" and a copy icon. On
 * click it passes the bare egg.id, without the "#", to the callback. Both icons have a null
 * contentDescription, so accessibility services read only the id text.
 */
@Composable
private fun EggIdLabelView(
    egg: PlayerAxieEgg,
    onCopyAxieId: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        modifier = modifier.height(24.dp),
        onClick = {
            onCopyAxieId(egg.id)
        },
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = GaltezoColors.neutral20,
            contentColor = GaltezoColor.neutral90,
        ),
        contentPadding = PaddingValues(4.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(MR.images.egg_shape.drawableResId),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = GaltezoColor.neutral90,
            )

            Text(
                text = "#${egg.id}",
                style = GaltezoNunitoBoldTextStyle(GaltezoColor.neutral90, 12.sp),
            )

            Icon(
                painter = painterResource(R.drawable.ic_content_copy),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = GaltezoColor.neutral90,
            )
        }
    }
}

@Composable
fun ListEggView(
    egg: PlayerAxieEgg,
    onCopyAxieId: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its size or placement is applied before the shadow,
    // the rounded background and the inner 16dp padding.
    Row(
        modifier = modifier
            .shadow(elevation = 4.dp)
            .background(
                color = GaltezoColor.neutral85,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // scale(1.8f) enlarges only the drawing, not the measured size. The layout still reserves
        // a 68.26×48 dp box, but a 48dp-tall image is drawn about 86.4dp tall. The 16dp gap to the
        // column is measured from the smaller box, so the image spills past it.
        RemoteImage(
            url = egg.imageUrl,
            modifier = Modifier
                .size(width = 68.26.dp, height = 48.dp)
                .scale(1.8f),
            contentScale = ContentScale.FillHeight,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            EggIdLabelView(egg = egg, onCopyAxieId = onCopyAxieId)

            // maxLines = 1 keeps long names on one line. No overflow is set, so extra text is
            // clipped rather than ellipsized.
            Text(
                text = egg.name,
                maxLines = 1,
                style = GaltezoNunitoBoldTextStyle(Color.White, 12.sp),
            )
        }
    }
}

/**
 * Shows a design-time render only; the sample egg and empty lambda never reach app code.
 */
@Preview
@Composable
private fun ListEggView_Preview() {
    ListEggView(
        egg = PlayerAxieObjectMother.egg,
        onCopyAxieId = { _ -> },
    )
}
