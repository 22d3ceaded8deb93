/*
 * Renders the About block of an axie detail screen: a bold title above a rounded neutral card. The
 * card can start with a row showing the axie's class and its breed progress. That row appears only
 * when the given PlayerAxieBasics is really a PlayerAxie; otherwise it is left out. The owner's
 * name and a copyable Ronin wallet address always follow. Copy taps are not handled here; they go
 * straight out through onCopyWalletAddress, so the caller decides what copying does.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axie.data.models.getClassColor
import app.galtezo.axie.infinity.common.axie.data.models.getClassIcon
import app.galtezo.axie.infinity.common.axie.data.models.getLocale
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.fakeData.PlayerAxieObjectMother
import app.galtezo.axie.infinity.modules.fakeData.PlayerInfoObjectMother
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.RoninWalletAddressCopyableView

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

/**
 * The owner supplies both the displayed name and the wallet address. The runtime type of
 * playerAxie decides whether the class and breed row is composed. The view holds no state of its
 * own, so each recomposition rebuilds the card from these arguments alone.
 */
@Composable
fun AxieDetailAboutView(
    owner: PlayerInfo,
    playerAxie: PlayerAxieBasics,
    onCopyWalletAddress: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(MR.strings.axieDetail_About_Title.resourceId),
            style = GaltezoNunitoBoldTextStyle(fontSize = 17.5.sp)
        )

        // The background is applied before the padding, so the 16dp padding sits inside the
        // rounded neutral90 fill. Reversing the two modifiers would put the padding outside the
        // coloured area and pull the content up against the card edge.
        Column(
            modifier = Modifier
                .background(GaltezoColors.neutral90, RoundedCornerShape(8.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The smart cast makes axieClass and breedInfo readable below. When the axie is any
            // other PlayerAxieBasics, the whole row is skipped and the card begins directly with
            // the owner block.
            if(playerAxie is PlayerAxie) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The Class and Breed columns both use a fixed 93dp width, so their labels
                    // line up at the same positions whatever the text length. A long localized
                    // class name wraps inside this width instead of pushing the Breed column
                    // aside.
                    Column(
                        modifier = Modifier.width(93.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(MR.strings.axieDetail_About_Class.resourceId),
                            style = GaltezoNunitoBoldTextStyle(
                                color = GaltezoColor.neutral30,
                                fontSize = 12.sp
                            )
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon tint and the class name text below both take their colour
                            // from getClassColor, so the two always match. The description is null
                            // because the localized name right next to the icon already names the
                            // class.
                            Image(
                                painter = painterResource(playerAxie.axieClass.getClassIcon().drawableResId),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                colorFilter = ColorFilter.tint(playerAxie.axieClass.getClassColor().toComposeColor())
                            )
                            Text(
                                text = stringResource(playerAxie.axieClass.getLocale().resourceId),
                                style = GaltezoNunitoBoldTextStyle(
                                    color = playerAxie.axieClass.getClassColor().toComposeColor(),
                                    fontSize = 15.sp
                                )
                            )
                        }
                    }

                    // This column mirrors the Class column's width, spacing and label style. Only
                    // its icon and value differ: it shows a fixed egg image without a tint.
                    Column(
                        modifier = Modifier.width(93.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(MR.strings.axieDetail_About_Breed.resourceId),
                            style = GaltezoNunitoBoldTextStyle(
                                color = GaltezoColor.neutral30,
                                fontSize = 12.sp
                            )
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(MR.images.axie_egg.drawableResId),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                            // The text is formatted as count slash limit. For example, a
                            // breedCount of 2 with a breedLimit of 7 renders as "2/7". No clamping
                            // or validation is applied, so whatever values arrive are shown as
                            // they are.
                            Text(
                                text = "${playerAxie.breedInfo.breedCount}/${playerAxie.breedInfo.breedLimit}",
                                style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp)
                            )
                        }
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(MR.strings.axieDetail_About_Owner.resourceId),
                    style = GaltezoNunitoBoldTextStyle(
                        color = GaltezoColor.neutral30,
                        fontSize = 12.sp
                    )
                )
                Text(
                    text = owner.name,
                    style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp)
                )
                // The whole owner object and the unchanged callback are handed to the wallet view.
                // Because the padding comes before the background, a 4dp gap is left above the
                // filled area rather than inside it.
                RoninWalletAddressCopyableView(
                    playerInfo = owner,
                    onCopyWalletAddress = onCopyWalletAddress,
                    modifier = Modifier.padding(top = 4.dp).background(GaltezoColor.neutral90, RoundedCornerShape(8.dp))
                )
            }
        }
    }

}

/**
 * The preview composes the view from fixed object-mother fixtures with a no-op copy callback, so
 * tapping copy in the preview does nothing.
 */
@Preview
@Composable
fun AxieDetailAboutView_Preview() {
    AxieDetailAboutView(
        owner = PlayerInfoObjectMother.playerSlpClaimAvailable,
        playerAxie = PlayerAxieObjectMother.plantito,
        onCopyWalletAddress = {}
    )
}
