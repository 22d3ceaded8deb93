/*
 * Holds three fixed composable blocks for the linked profile header: a loading placeholder, an
 * empty header body and a close icon. Each is one shared instance in the object, so recomposition
 * reuses it instead of building a new lambda.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor

import com.galtezo.mgframework.architecture.Store

internal object ComposableSingletons_LinkedProfileHeaderViewKt {
  /**
   * The Store typed to ProfileState.Loading is accepted but ignored. The placeholder is a fixed
   * 120dp tall, full-width box with the spinner centered in it.
   */
  internal var lambda_1: @Composable (Store<ProfileState.Loading, ProfileAction>) -> Unit = { _ ->
    Box(modifier = Modifier.fillMaxWidth().height(120.dp), contentAlignment =
        Alignment.Center) {
      CircularProgressIndicator(color = GaltezoColor.primaryColor)
    }
  }

  internal var lambda_2: @Composable BoxScope.() -> Unit = {
    EmptyProfileHeaderView()
  }

  /**
   * No size modifier is set, so the icon takes Icon's default size. It is tinted neutral30, and a
   * null description marks it as decorative.
   */
  internal var lambda_3: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Close, contentDescription = null, tint =
        GaltezoColor.neutral30)
  }
}
