/*
 * Draws the header of an axie detail screen: a row with a tappable id label and a marketplace
 * link, above the axie's remote image. The header only lays things out; both child views report
 * taps by passing the axie id string to callbacks the caller supplies, so copying and navigation
 * happen elsewhere. The id label takes its background from the axie's class when the value is a
 * full PlayerAxie.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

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
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.axie.data.models.getClassColor
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.fakeData.PlayerAxieObjectMother

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

@Composable
fun AxieDetailHeaderView(
    playerAxie: PlayerAxieBasics,
    onCopyAxieId: (String) -> Unit,
    onViewOnMarketplace: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children are spaced 24dp apart and centered horizontally, so the image sits centered under
    // the full-width row.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // SpaceBetween pushes the id label to the start of the row and the marketplace link to its
        // end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AxieIdLabelView(
                axie = playerAxie,
                onCopyAxieId = onCopyAxieId
            )
            LinkToMarketplaceView(
                axieId = playerAxie.id,
                onViewOnMarketplace = onViewOnMarketplace
            )
        }
        // Fixed 144dp height with Crop scaling fills that height and clips whatever overflows.
        RemoteImage(
            modifier = Modifier.height(144.dp),
            url = playerAxie.imageUrl,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Button showing "#" plus the id and a copy icon; a tap passes the bare id, without the "#", to
 * onCopyAxieId.
 */
@Composable
private fun AxieIdLabelView(
    axie: PlayerAxieBasics,
    onCopyAxieId: (String) -> Unit,
    modifier: Modifier = Modifier,
){
    // Only full axies carry a class; other entries fall back to the neutral background
    val color = remember(axie) {
        // Because remember is keyed on axie, this class lookup reruns only when a different
        // (non-equal) axie is passed.
        when (axie) {
            is PlayerAxie -> axie.axieClass.getClassColor()
            else -> null
        }
    }
    // A null color falls back to neutral20; the text and icon use neutral90 on either background.
    Button(
        modifier = modifier
            .height(28.dp),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color?.toComposeColor() ?: GaltezoColors.neutral20,
            contentColor = GaltezoColor.neutral90
        ),
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
        onClick = { onCopyAxieId(axie.id) }
    ) {
        // The text is aligned to the top of the button's row while the icon is centered
        // vertically, and the 5dp end padding keeps it off the icon.
        Text(
            modifier = Modifier
                .padding(end = 5.dp)
                .align(alignment = Alignment.Top),
            text = "#${axie.id}",
            style = GaltezoNunitoBoldTextStyle(color = GaltezoColor.neutral90, fontSize = 17.5.sp)
        )
        // 20dp copy icon tinted to match the text; with a null contentDescription, accessibility
        // services get no label for the icon itself.
        Icon(
            modifier = Modifier
                .size(20.dp)
                .align(alignment = Alignment.CenterVertically),
            painter = painterResource(id = R.drawable.ic_content_copy),
            tint = GaltezoColor.neutral90,
            contentDescription = null,
        )
    }
}

/**
 * Text button that hands axieId to onViewOnMarketplace when tapped.
 */
@Composable
private fun LinkToMarketplaceView(
    axieId: String,
    onViewOnMarketplace: (String) -> Unit,
) {
    // The click lambda is remembered on both the callback and the id, so a new lambda is built
    // only when either one changes.
    TextButton(
        onClick = remember(onViewOnMarketplace, axieId) {
            {
                onViewOnMarketplace(axieId)
            }
        }
    ) {

    }
}

/**
 * Renders the header with a sample axie and callbacks that do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun AxieDetailHeaderView_Preview(){
    AxieDetailHeaderView(
        playerAxie = PlayerAxieObjectMother.plantito,
        onCopyAxieId = { _ -> },
        onViewOnMarketplace = { _ -> }
    )
}
