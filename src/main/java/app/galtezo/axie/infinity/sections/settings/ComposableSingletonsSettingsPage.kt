/*
 * Holds stored composable lambdas for the settings page: a spacer for a lazy list, box content
 * that shows the sign-in view or SettingsGetGaltezoProView, a row with the Discord icon and label,
 * and a full Page on a logged-out store. Each lambda is created once, when the object is first
 * initialized, and then reused wherever it is referenced. None of them captures outside values, so
 * sharing one instance is sound.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody
import com.galtezo.mgframework.features.auth.core.LoginState

object ComposableSingletonsSettingsPageKt {
  /**
   * Adds 24 dp of vertical space as a lazy list item and reads no item data.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(24.dp))
  }

  /**
   * The 16 dp end padding falls on the right in left-to-right layouts and on the left in
   * right-to-left ones.
   */
  internal val lambda_2: @Composable BoxScope.() -> Unit = {
    SettingsSingInView(modifier = Modifier.padding(end = 16.dp))
  }

  internal val lambda_3: @Composable BoxScope.() -> Unit = {
    SettingsGetGaltezoProView()
  }

  /**
   * The nested Row keeps the icon and label 8 dp apart and vertically centered, whatever
   * arrangement the enclosing row uses.
   */
  internal val lambda_4: @Composable RowScope.() -> Unit = {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
      modifier = Modifier
    ) {
      // The null contentDescription makes accessibility services skip the icon, so only the text
      // label is announced.
      Icon(
        painter = rememberImageResource(MR.images.discord),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = Color.White
      )
      Text(
        text = getStringResource(MR.strings.settings_Discord),
        color = Color.White,
        style = MaterialTheme.typography.xsBoldBody
      )
    }
  }

  /**
   * Page gets a logged-out, unsubscribed state and two callbacks that do nothing. A new Store is
   * built on each composition.
   */
  internal val lambda_5: @Composable () -> Unit = {
    val store: Store<SettingsState, SettingsAction> = Store(
      SettingsState(loggedInState = LoginState.NotLoggedIn, isSubscriptionActive = false),
      Reducer.empty(),
      Unit
    )
    Page(store, {}, {})
  }
}
