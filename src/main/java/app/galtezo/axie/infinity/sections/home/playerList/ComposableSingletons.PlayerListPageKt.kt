/*
 * Holds fixed composable blocks for the player list page: a search bar look-alike, labels for two
 * confirmation dialogs (unlinking a wallet and removing a favorite), the home profile title and an
 * account image. Text is looked up in two ways: getStringResource on an MR string, or the Android
 * stringResource on that string's resourceId. Each dialog has a confirm label in the negative
 * color and a white cancel label, both with RowScope receivers, plus a title and a message with no
 * receiver. The titles are bold, the messages normal weight, and all are white at 15sp. The object
 * keeps one instance of each lambda, so recomposition reuses it.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

internal object ComposableSingletons_PlayerListPageKt {
  /**
   * Modifier order sets the layout. The outer 16dp horizontal padding insets the bar, the 8dp
   * rounded background is painted on that inset area, and the inner 8dp start padding only moves
   * the content. For a width W, the gray bar is W minus 32dp wide and the icon starts 24dp from
   * the left edge. The horizontal padding does not change the 36dp height.
   */
  internal var lambda_1: @Composable BoxScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxWidth().height(36.dp).padding(horizontal =
        16.dp).background(color = GaltezoColor.neutral85, shape =
        RoundedCornerShape(8.dp)).padding(start = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment =
        Alignment.CenterVertically) {
      // The 16dp search icon is decorative, and spacedBy puts 8dp between it and the placeholder
      // text. The row holds no text field, only static content.
      Icon(imageVector = Icons.Rounded.Search, contentDescription = null, tint =
          GaltezoColor.neutral50, modifier = Modifier.size(16.dp))
      Text(text = getStringResource(MR.strings.playerList_Search_Placeholder), style =
          GaltezoNunitoNormalTextStyle(color = GaltezoColor.neutral30, fontSize = 15.sp))
    }
  }

  /**
   * The unlink confirm label is colored with MR.colors.negative, converted by toComposeColor, the
   * same as the remove-favorite confirm label in lambda_6.
   */
  internal var lambda_2: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(MR.strings.homeFilledProfile_UnlinkWallet_Unlink.resourceId),
        style = GaltezoBoldTextStyle(color = MR.colors.negative.color.toComposeColor(),
        fontSize = 15.sp))
  }

  internal var lambda_3: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(MR.strings.homeFilledProfile_UnlinkWallet_Cancel.resourceId),
        style = GaltezoBoldTextStyle(color = Color.White, fontSize = 15.sp))
  }

  /**
   * The unlink dialog title is bold; its message in lambda_5 uses the normal weight at the same
   * 15sp white.
   */
  internal var lambda_4: @Composable () -> Unit = {
    Text(text = stringResource(MR.strings.homeFilledProfile_UnlinkWallet_Title.resourceId),
        style = GaltezoBoldTextStyle(color = Color.White, fontSize = 15.sp))
  }

  internal var lambda_5: @Composable () -> Unit = {
    Text(text = stringResource(MR.strings.homeFilledProfile_UnlinkWallet_Message.resourceId),
        style = GaltezoNormalTextStyle(color = Color.White, fontSize = 15.sp))
  }

  /**
   * The remove-favorite confirm label mirrors lambda_2: bold, 15sp, in the negative color, with
   * lambda_7 as its white cancel counterpart.
   */
  internal var lambda_6: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(MR.strings.playerList_RemoveFavorite_Confirm.resourceId),
        style = GaltezoBoldTextStyle(color = MR.colors.negative.color.toComposeColor(),
        fontSize = 15.sp))
  }

  internal var lambda_7: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(MR.strings.playerList_RemoveFavorite_Cancel.resourceId),
        style = GaltezoBoldTextStyle(color = Color.White, fontSize = 15.sp))
  }

  internal var lambda_8: @Composable () -> Unit = {
    Text(text = stringResource(MR.strings.playerList_RemoveFavorite_Title.resourceId),
        style = GaltezoBoldTextStyle(color = Color.White, fontSize = 15.sp))
  }

  internal var lambda_9: @Composable () -> Unit = {
    Text(text = stringResource(MR.strings.playerList_RemoveFavorite_Message.resourceId),
        style = GaltezoNormalTextStyle(color = Color.White, fontSize = 15.sp))
  }

  /**
   * Unlike the dialog labels, this title uses getStringResource and the Nunito bold style at
   * 17.5sp, the same size as the favorites list title.
   */
  internal var lambda_10: @Composable () -> Unit = {
    Text(text = getStringResource(MR.strings.homeProfile_Title), style =
        GaltezoNunitoBoldTextStyle(color = Color.White, fontSize = 17.5.sp))
  }

  /**
   * FillBounds stretches the image to exactly 24dp by 24dp, ignoring its aspect ratio. The tint
   * recolors it to neutral30 from GaltezoColors, a different object from GaltezoColor.
   */
  internal var lambda_11: @Composable BoxScope.() -> Unit = {
    Image(painter = rememberImageResource(MR.images.account_circle),
        contentDescription = null, modifier = Modifier.size(24.dp), colorFilter =
        ColorFilter.tint(GaltezoColors.neutral30), contentScale = ContentScale.FillBounds)
  }
}
