/*
 * Holds fixed composable content for the favorite players list: a paywall promotion item, a list
 * title, a loading spinner, a retry label, an empty-state item, an empty box body and a star icon.
 * None of the lambdas capture anything, so the singleton object keeps one instance per field and
 * every recomposition reuses it. Most take a LazyItemScope receiver, which makes them lazy list
 * item content; lambda_4 uses RowScope, lambda_6 uses BoxScope and lambda_7 has no receiver. The
 * fields are var, so reassigning one changes what every later composition draws.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.sections.paywall.GetGaltezoProListItemView
import app.galtezo.axie.infinity.sections.paywall.analytics.PaywallTrigger

import com.galtezo.mgframework.features.auth.core.analytics.PaywallEvents

internal object ComposableSingletons_FavoritePlayersListViewKt {
  /**
   * PaywallTrigger.HomeCta is held as the framework's PaywallEvents.Trigger type. Padding comes
   * before shadow, so the 4dp shadow is drawn around the inset area rather than the full item
   * width.
   */
  internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
    val trigger: PaywallEvents.Trigger = PaywallTrigger.HomeCta
    GetGaltezoProListItemView(trigger, Modifier.padding(start = 16.dp, top = 16.dp, end =
        16.dp).shadow(elevation = 4.dp))
  }

  /**
   * The two padding calls add up to 16dp on top, 8dp below and 16dp on each side, which matches
   * the 16dp side inset of lambda_1.
   */
  internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
    Text(text = getStringResource(MR.strings.playerList_List_Title), modifier =
        Modifier.padding(top = 16.dp, bottom = 8.dp).padding(horizontal = 16.dp), style =
        GaltezoNunitoBoldTextStyle(fontSize = 17.5.sp))
  }

  /**
   * TopCenter keeps the spinner at the top middle of the box rather than at its center.
   */
  internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment =
        Alignment.TopCenter) {
      CircularProgressIndicator(color = GaltezoColor.primaryColor)
    }
  }

  /**
   * The retry label is 12sp in neutral90, smaller than the 17.5sp title. The RowScope receiver
   * means it is written for a Row-shaped content slot.
   */
  internal var lambda_4: @Composable RowScope.() -> Unit = {
    Text(text = getStringResource(MR.strings.playerList_List_Retry), style =
        GaltezoNunitoBoldTextStyle(color = GaltezoColor.neutral90, fontSize =
        12.sp))
  }

  internal var lambda_5: @Composable LazyItemScope.() -> Unit = {
    EmptyListView()
  }

  /**
   * This is an empty body, so a box slot given this lambda shows no children.
   */
  internal var lambda_6: @Composable BoxScope.() -> Unit = {}

  /**
   * A null contentDescription marks the star as decorative for accessibility services.
   */
  internal var lambda_7: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Star, contentDescription = null, tint =
        GaltezoColor.primaryColor, modifier = Modifier.size(24.dp))
  }
}
