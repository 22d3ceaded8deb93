/*
 * Builds the filled-profile summary from a PlayerInfo: two equal-width badges for points and rank,
 * a wallet address row with a copy button, and a relative "last updated" line.
 * HomeFilledProfilePointsRankView reads the fields and hands them to BadgeView and
 * RoninWalletAddressCopyableView. The copy action is not done here; the full address is passed
 * back through onCopyWalletAddress. The only state kept across recompositions is the rank
 * formatter.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.fakeData.PlayerInfoObjectMother
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import java.text.DecimalFormat

@Composable
fun HomeFilledProfilePointsRankView(
    playerInfo: PlayerInfo,
    onCopyWalletAddress: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The key never changes, so one formatter is built and reused on every recomposition. The
    // pattern groups digits in threes with the locale's separator. Only rank goes through it;
    // points are shown with plain toString.
    val pointsFormat = remember(true) { DecimalFormat("###,###") }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Both badges take weight(1f) in this Row, so they split its width evenly whatever
            // their text length.
            BadgeView(
                icon = MR.images.trophy,
                title = MR.strings.homeFilledProfile_PointsTitle,
                value = playerInfo.mmr.toString(),
                color = MR.colors.tierA.color.toComposeColor(),
                modifier = Modifier.weight(1f),
            )

            BadgeView(
                icon = MR.images.rank,
                title = MR.strings.homeFilledProfile_RankTitle,
                value = "#${pointsFormat.format(playerInfo.rank)}",
                color = MR.colors.tierC.color.toComposeColor(),
                modifier = Modifier.weight(1f),
            )
        }

        // The rounded grey background comes in through the modifier. The view itself adds only
        // inner start padding, so the right edge relies on the icon button's own size.
        RoninWalletAddressCopyableView(
            playerInfo,
            onCopyWalletAddress,
            modifier = Modifier.background(color = GaltezoColor.neutral85, shape = RoundedCornerShape(8.dp))
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(MR.strings.homeFilledProfile_LastUpdatedTitle.resourceId),
                style = GaltezoNunitoNormalTextStyle(
                    color = GaltezoColor.neutral60,
                    fontSize = 12.sp
                ),
            )

            Text(
                text = DateUtils.getRelativeTimeSpanString(playerInfo.lastUpdatedAt, System.currentTimeMillis(), 0).toString(),
                style = GaltezoNunitoBoldTextStyle(
                    color = GaltezoColor.neutral30,
                    fontSize = 12.sp
                ),
            )
        }
    }
}

@Composable
fun RoninWalletAddressCopyableView(
    playerInfo: PlayerInfo,
    onCopyWalletAddress: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The 42dp gap keeps the address text apart from the copy button. The weighted inner Row takes
    // whatever width is left.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(42.dp),
    ) {
        Row(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Image(
                painter = painterResource(MR.images.ronin.drawableResId),
                modifier = Modifier.size(16.dp),
                contentDescription = null,
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                // The full address is cut to one line with an ellipsis in the weighted space. The
                // next Text always appends the last four characters, so the tail stays readable
                // after truncation. When the address fits, those four characters appear twice.
                Text(
                    modifier = Modifier.weight(1f),
                    text = playerInfo.walletAddress,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = GaltezoNunitoBoldTextStyle(
                        color = GaltezoColor.neutral30,
                        fontSize = 12.sp
                    ),
                )
                // takeLast returns the whole string if it has fewer than four characters. The -4dp
                // offset pulls this tail against the ellipsis of the text before it.
                Text(
                    modifier = Modifier.offset(x = (-4).dp),
                    text = playerInfo.walletAddress.takeLast(4),
                    style = GaltezoNunitoBoldTextStyle(
                        color = GaltezoColor.neutral30,
                        fontSize = 12.sp
                    ),
                )
            }
        }

        IconButton(
            modifier = Modifier.size(32.dp),
            onClick = { onCopyWalletAddress(playerInfo.walletAddress) },
        ) {
            Image(
                imageVector = Icons.Outlined.ContentCopy,
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

/**
 * Draws a rounded tinted card with an icon and title on one line and the value below. The same
 * color is used at 20% alpha for the fill and at full strength for the text.
 */
@Composable
fun BadgeView(
    icon: ImageResource,
    title: StringResource,
    value: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background, so the fill takes the rounded shape. Padding comes after both,
    // so it sits inside the colored area. fillMaxWidth fills the weighted width given by the
    // caller.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(color.copy(alpha = 0.2f))
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Image(
                painter = painterResource(icon.drawableResId),
                modifier = Modifier.size(16.dp),
                contentDescription = null,
            )

            Text(
                text = stringResource(title.resourceId),
                style = GaltezoNunitoBoldTextStyle(
                    color = color,
                    fontSize = 15.sp
                ),
            )
        }
        Text(
            text = value,
            style = GaltezoChangaBoldTextStyle(
                color = color,
                fontSize = 15.sp
            ),
        )
    }
}

@Preview
@Composable
fun HomeFilledProfilePointsRankView_Preview() {
    // Renders the view with sample player data and a copy callback that does nothing, for the
    // design preview only.
    HomeFilledProfilePointsRankView(
        playerInfo = PlayerInfoObjectMother.playerSlpClaimAvailable,
        onCopyWalletAddress = { _ -> },
    )
}
