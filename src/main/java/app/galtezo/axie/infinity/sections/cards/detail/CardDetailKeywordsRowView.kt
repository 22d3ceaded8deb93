/*
 * Builds the row of keyword chips shown under a card's detail, each chip being a 24dp icon
 * followed by bold 15sp text in a given colour. The regular-card row shows class, part and expect
 * type, while the origin-card row groups class and part on the left and puts a fixed origin label
 * on the right. Both rows hand every chip to the private KeywordView, so chip layout and styling
 * are defined in one place.
 */
package app.galtezo.axie.infinity.sections.cards.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axie.data.models.getClassColor
import app.galtezo.axie.infinity.common.axie.data.models.getClassIcon
import app.galtezo.axie.infinity.common.axie.data.models.getLocale
import app.galtezo.axie.infinity.common.axie.data.models.getOriginClassIcon
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.axieCard.models.getIcon
import app.galtezo.axie.infinity.common.axieCard.models.getLocale
import app.galtezo.axie.infinity.common.axieCard.models.getPartIcon
import app.galtezo.axie.infinity.common.axieCard.models.getOriginPartIcon
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.fakeData.FakeAxieCardObjectMother

import dev.icerock.moko.resources.ImageResource

@Composable
fun CardDetailKeywordsRowView(
    card: AxieCard,
    modifier: Modifier = Modifier
) {
    // SpaceBetween with three children pins the class chip to the start, the expect-type chip to
    // the end and the part chip between them, so the gaps depend on the width the caller's
    // modifier allows.
    Row(
        modifier = modifier.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        KeywordView(
            card.axieClass.getClassIcon(),
            card.axieClass.getLocale().getStringResource(),
            card.axieClass.getClassColor().toComposeColor(),
        )
        // The part icon is looked up with both part and class, and its text reuses the class
        // colour, so the first two chips read as a pair.
        KeywordView(
            card.part.getPartIcon(card.axieClass),
            card.partName,
            card.axieClass.getClassColor().toComposeColor()
        )

        // A neutral colour sets this chip apart from the class-coloured ones.
        KeywordView(
            card.expectType.getIcon(),
            card.expectType.getLocale().getStringResource(),
            GaltezoColor.neutral30
        )
    }
}

@Composable
fun OriginCardDetailKeywordsRowView(
    card: AxieOriginCard,
    modifier: Modifier = Modifier
) {
    // Only two children sit here, the inner group and the origin chip, so SpaceBetween pushes the
    // group left and the origin chip right.
    Row(
        modifier = modifier.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 12dp gap keeps class and part together however wide the outer row gets.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            KeywordView(
                card.axieClass.getOriginClassIcon(),
                card.axieClass.getLocale().getStringResource(),
                card.axieClass.getClassColor().toComposeColor(),
            )

            KeywordView(
                card.partType.getOriginPartIcon(card.axieClass),
                card.partName,
                card.axieClass.getClassColor().toComposeColor()
            )
        }

        // Logo and label come from shared resources rather than the card, so this chip looks the
        // same on every origin card.
        KeywordView(
            MR.images.origin_logo,
            MR.strings.cardList_Tab_Origin.getStringResource(),
            GaltezoColor.neutral30
        )
    }
}

@Composable
private fun KeywordView(
    resource: ImageResource,
    text: String,
    foregroundColor: Color
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null content description, accessibility services skip the icon and the label text
        // carries the meaning.
        Image(
            painter = resource.rememberImageResource(),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = text,
            style = GaltezoNunitoBoldTextStyle(foregroundColor, 15.sp)
        )
    }
}

@Preview
@Composable
fun CardDetailKeywordsRowView_Preview() {
    // The 375dp width gives SpaceBetween a bounded width to spread the chips across in the
    // preview.
    CardDetailKeywordsRowView(FakeAxieCardObjectMother.shelter, Modifier.width(375.dp))
}
