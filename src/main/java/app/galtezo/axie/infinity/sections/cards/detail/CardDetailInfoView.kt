/*
 * Draws a card's detail panel as a rounded, padded column with two rows. The first row shows the
 * energy cost badge and skill name on the left and the attack and defense scores on the right. The
 * second row pairs the card's remote icon with its description. ScoreView can only be called
 * inside a Row, where it adds an icon and a number as two separate children. The preview renders
 * the panel from a sample card.
 */
package app.galtezo.axie.infinity.sections.cards.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.commonviews.ChangaOneOutlinedText
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.fakeData.FakeAxieCardObjectMother
import dev.icerock.moko.resources.ImageResource

@Composable
fun CardDetailInfoView(card: AxieCard, modifier: Modifier = Modifier) {
    // The background comes before the padding, so the 16dp inset falls inside the rounded fill;
    // putting padding first would shrink the fill and leave the inset outside it.
    Column(
        modifier = modifier
            .background(
                GaltezoColor.neutral85,
                RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The integer energy value is drawn as text over the energy image.
            EnergyCostView(card.defaultEnergy)

            Text(
                text = card.skillName,
                modifier = Modifier.padding(start = 4.dp),
                style = GaltezoChangaBoldTextStyle(Color.White, 19.sp)
            )
            // The weighted spacer takes all the width the other children leave over, which pushes
            // the two scores to the row's end.
            Spacer(Modifier.weight(1f))

            // Each ScoreView adds two children, so the 4dp spacing applies both between an icon
            // and its number and between the two score groups.
            ScoreView(MR.images.attack, card.defaultAttack, Color(0xFFBA3650))
            ScoreView(MR.images.shield, card.defaultDefense, Color(0xFF319B6A))
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The icon is fixed at 16dp with Fit scaling, so an image of any aspect ratio is
            // shrunk to fit that box.
            RemoteImage(
                url = card.iconIdUrl,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(16.dp)
            )
            Text(
                text = card.description,
                style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp)
            )
        }
    }
}

@Composable
private fun EnergyCostView(cost: Int) {
    // The 20dp Box stacks its children: the energy image is drawn first and the centered cost text
    // on top of it.
    Box(
        modifier = Modifier.size(20.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The white circular border is drawn around the image's bounds.
        Image(
            painter = rememberImageResource(MR.images.energy),
            contentDescription = null,
            modifier = Modifier.border(1.dp, Color.White, CircleShape)
        )
        ChangaOneOutlinedText(
            cost.toString(),
            color = Color(0xFF754824),
            fontSize = 12.sp,
            outlineColor = Color.White,
        )
    }
}

/**
 * The RowScope receiver means this can only be called from inside a Row's content.
 */
@Composable
fun RowScope.ScoreView(imageResource: ImageResource, score: Int, color: Color) {
    Image(
        painter = rememberImageResource(imageResource),
        contentDescription = null
    )
    ChangaOneOutlinedText(
        score.toString(),
        color = color,
        fontSize = 19.sp,
        outlineColor = Color.White,
    )
}

@Preview
@Composable
private fun CardDetailInfoView_Preview() {
    // This preview uses the fake shelter card as sample data.
    CardDetailInfoView(FakeAxieCardObjectMother.shelter)
}
