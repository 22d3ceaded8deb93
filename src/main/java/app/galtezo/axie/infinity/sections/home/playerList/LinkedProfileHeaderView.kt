/*
 * Renders the profile header above the player list, picking a layout from the current profile
 * state. The top-level extension on the player-list ViewStore hands the profile store to
 * WhenStore, which routes to one of three cases: loading, filled or empty. FilledProfileHeaderView
 * reads FilledProfileState through WithViewStore and draws the player's name, guild, MMR, rank,
 * optional SLP average and wallet row. Copy and unlink actions are not handled here; they go out
 * through the callbacks the caller passes in. EmptyProfileHeaderView is a stateless add-profile
 * prompt, and the two previews compose the filled and empty views on their own.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.common.utils.identity
import app.galtezo.axie.infinity.modules.compose.commonviews.dashedBorder
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.fakeData.PlayerInfoObjectMother
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.RoninWalletAddressCopyableView

import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.architecture.WhenStore
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.poppins
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader

import java.text.DecimalFormat

@ExperimentalMaterialApi
@ExperimentalFoundationApi
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@Composable
fun ViewStore<PlayerListState, PlayerListAction>.LinkedProfileHeaderView(
  store: Store<ProfileState, ProfileAction>,
  onCopyWalletAddress: (String) -> Unit,
  onUnlinkProfile: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    // Each Case pairs an extract for the matching ProfileState variant with an embed for actions,
    // so its body gets a store scoped to that variant. For the loading case, ::identity is the
    // embed, so actions go through unchanged.
    WhenStore(store) {
      Case(
        ProfileState.loadingProfile.extract,
        ::identity,
      ) {
        ComposableSingletons_LinkedProfileHeaderViewKt.lambda_1(it)
      }
      // The lambda parameter named store shadows the function's store parameter inside this body.
      // The labelled this@LinkedProfileHeaderView passes the extension's ViewStore receiver rather
      // than the receiver of the Case lambda.
      Case(
        ProfileState.filledProfile.extract,
        ProfileAction.filledProfile.embed,
      ) { store ->
        LinkedProfileHeaderViewContent(this@LinkedProfileHeaderView, onCopyWalletAddress, onUnlinkProfile)(store)
      }
      // In this body the lambda parameter is it, so store still refers to the outer
      // Store<ProfileState, ProfileAction>; both are passed on.
      Case(
        ProfileState.emptyProfile.extract,
        ProfileAction.emptyProfile.embed,
      ) {
        LinkedProfileHeaderViewNavLink(this@LinkedProfileHeaderView, store)(it)
      }
    }
  }
}

@Composable
internal fun FilledProfileHeaderView(
  store: Store<FilledProfileState, FilledProfileAction>,
  onCopyWalletAddress: (String) -> Unit,
  onUnlinkProfile: () -> Unit,
) {
  // The key is the constant true, so the formatter is built once and kept across recompositions.
  // The pattern groups digits by thousands with the default locale's separator, so rank 1234567 is
  // shown as #1,234,567.
  val formatter = remember(true) { DecimalFormat("###,###") }

  WithViewStore(store) {
    // Prefer the loaded SLP summary average, falling back to the player's own gain average
    val slpAverage = state.overviewState.slpSummary.getOrNull()?.average ?: state.playerInfo.slpGainAverage
    // A null, zero or negative average hides the SLP row and also lifts the width cap on the rank
    // text. For example, an average of 0 gives false.
    val shouldShowSlpAverage = slpAverage != null && slpAverage > 0

    // The header has a fixed 180dp height, and the Box stacks its children in order: background,
    // unlink button, then the content column on top.
    Box(
      modifier = Modifier
        .height(180.dp)
        .border(1.dp, GaltezoColor.neutral60, RoundedCornerShape(8.dp)),
    ) {
      // The background is drawn first at half opacity so the text drawn later stays in front of
      // it. FillWidth scales it to the header's width, and it is anchored to the centre-right.
      Image(
        painter = rememberImageResource(
          MR.images.axie_infinity_background,
        ),
        contentDescription = null,
        modifier = Modifier
          .fillMaxWidth()
          .align(Alignment.CenterEnd)
          .alpha(0.5f),
        contentScale = ContentScale.FillWidth,
      )

      // The button's click calls the caller's onUnlinkProfile directly, with no state change made
      // in this view.
      IconButton(
        onClick = onUnlinkProfile,
        modifier = Modifier
          .align(Alignment.TopEnd)
          .padding(top = 8.dp, end = 8.dp)
          .size(32.dp),
      ) {
        ComposableSingletons_LinkedProfileHeaderViewKt.lambda_3()
      }

      Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
      ) {
        // Whether a guild exists chooses between a logo-and-two-line block and a single name line.
        // The !! reads below run only in the true branch, where guild was seen to be non-null.
        when (state.playerInfo.guild != null) {
          true -> {
            Row(
              horizontalArrangement = Arrangement.spacedBy(8.dp),
              verticalAlignment = Alignment.CenterVertically,
            ) {
              RemoteImage(
                url = state.playerInfo.guild!!.logoUrl ?: "",
                modifier = Modifier.size(56.dp),
                contentScale = ContentScale.Fit,
              )
              Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
              ) {
                Text(
                  text = state.playerInfo.name,
                  style = GaltezoNunitoBoldTextStyle(fontSize = 23.5.sp),
                )
                Text(
                  text = state.playerInfo.guild!!.name,
                  style = GaltezoNunitoBoldTextStyle(
                    color = GaltezoColor.neutral30,
                    fontSize = 17.5.sp,
                  ),
                )
              }
            }
          }
          else -> {
            Text(
              text = state.playerInfo.name,
              style = GaltezoNunitoBoldTextStyle(fontSize = 23.5.sp),
            )
          }
        }
        // The stats row spaces its items 16dp apart, and the third item appears only when
        // shouldShowSlpAverage holds.
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(16.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Image(
              painter = rememberImageResource(MR.images.trophy),
              contentDescription = null,
              modifier = Modifier.size(16.dp),
            )
            Text(
              text = state.playerInfo.mmr.toString(),
              style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp),
            )
          }
          Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Image(
              painter = rememberImageResource(MR.images.rank),
              contentDescription = null,
              modifier = Modifier.size(16.dp),
            )
            // With the SLP row present, the rank text is limited to 70dp on one line and cut with
            // an ellipsis. Without it, Dp.Unspecified leaves the width uncapped.
            Text(
              text = "#" + formatter.format(state.playerInfo.rank),
              modifier = Modifier.widthIn(max = if (shouldShowSlpAverage) 70.dp else Dp.Unspecified),
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
              style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp),
            )
          }
          if (shouldShowSlpAverage) {
            Row(
              horizontalArrangement = Arrangement.spacedBy(4.dp),
              verticalAlignment = Alignment.CenterVertically,
            ) {
              Image(
                painter = rememberImageResource(MR.images.slp),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
              )
              Text(
                text = getStringResource(MR.strings.homeFilledProfile_Header_SLPDay),
                style = GaltezoNunitoBoldTextStyle(
                  color = GaltezoColor.neutral30,
                  fontSize = 15.sp,
                ),
              )
              // This line runs only inside the shouldShowSlpAverage branch, which needs slpAverage
              // to be non-null, so the !! follows from that check.
              Text(
                text = slpAverage!!.toString(),
                style = GaltezoNunitoBoldTextStyle(fontSize = 15.sp),
              )
            }
          }
        }

        // The weighted Spacer takes the column's leftover height within the 180dp box, which
        // pushes the wallet row to the bottom. The 20dp spacedBy gaps still apply on either side
        // of it.
        Spacer(modifier = Modifier.weight(1f))

        // The wallet view gets the whole playerInfo and forwards copies through
        // onCopyWalletAddress. Its rounded background colour is set here, not inside the view.
        RoninWalletAddressCopyableView(
          playerInfo = state.playerInfo,
          modifier = Modifier.background(
            GaltezoColor.neutral85,
            RoundedCornerShape(8.dp),
          ),
          onCopyWalletAddress = onCopyWalletAddress,
        )
      }
    }
  }
}

/**
 * This view takes no parameters or store, so it always draws the same prompt. Tap handling, if
 * any, has to come from the composable that wraps it.
 */
@Composable
internal fun EmptyProfileHeaderView() {
  // The dashed border sits on the outer Box. The inner Box is padded 2dp, the border's width,
  // before its background is painted, so the fill does not cover the dashes.
  Box(modifier = Modifier.dashedBorder(2.dp, GaltezoColor.neutral60, RoundedCornerShape(8.dp))) {
    Box(
      modifier = Modifier
        .padding(2.dp)
        .background(GaltezoColor.neutral85, RoundedCornerShape(8.dp)),
    ) {
      // The column fills the width and centres the icon, title and description, which are set 10dp
      // and 8dp apart.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Icon(
          imageVector = Icons.Default.AddCircle,
          contentDescription = null,
          modifier = Modifier.size(20.dp),
          tint = GaltezoColors.neutral20,
        )
        Column(
          verticalArrangement = Arrangement.spacedBy(8.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Text(
            text = getStringResource(MR.strings.homeEmptyProfile_Header_AddProfile_Title),
            color = Color.White,
            style = MaterialTheme.typography.mHeader,
          )
          // The description uses a plain TextStyle with the poppins family at weight W400 instead
          // of a theme style, and it is centred for text that wraps.
          Text(
            text = getStringResource(MR.strings.homeEmptyProfile_Header_AddProfile),
            style = TextStyle(
              color = GaltezoColors.neutral20,
              fontFamily = poppins,
              fontWeight = FontWeight.W400,
            ),
            textAlign = TextAlign.Center,
          )
        }
      }
    }
  }
}

/**
 * The preview builds a standalone Store from a fake player, Reducer.empty() and a Unit
 * environment. The callbacks do nothing, so the header can be seen without the player-list
 * ViewStore.
 */
@Preview
@Composable
private fun FilledProfileHeaderView_Preview() {
  FilledProfileHeaderView(
    store = Store(
      initialState = FilledProfileState(PlayerInfoObjectMother.playerSlpClaimAvailable, true, false),
      reducer = Reducer.empty(),
      environment = Unit,
    ),
    onCopyWalletAddress = {},
    onUnlinkProfile = {},
  )
}

/**
 * The empty header needs no store, so its preview just calls it.
 */
@Preview
@Composable
private fun EmptyProfileHeaderView_Preview() {
  EmptyProfileHeaderView()
}
