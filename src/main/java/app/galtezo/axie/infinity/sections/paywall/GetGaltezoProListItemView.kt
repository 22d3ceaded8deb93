/*
 * Shows a promotional row for the pro subscription that opens the paywall. The public composable
 * reads subscription state from a Hilt-provided SubscriptionViewStore and renders the private View
 * only while no subscription is active. View draws a gradient card with icon, title, subtitle and
 * a small button that shows PaywallPage as an expanded bottom sheet, passing the trigger through.
 * The preview renders View directly with a null navigator, so it needs no view model.
 */
package app.galtezo.axie.infinity.sections.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.utils.gradientBackground

import com.galtezo.mgframework.compose.architecture.observeAsState
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.components.buttons.ButtonSize
import com.galtezo.mgframework.compose.designSystem.components.buttons.FilledButton
import com.galtezo.mgframework.compose.designSystem.tokens.sBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xxsRegularBody
import com.galtezo.mgframework.compose.navigation.BottomSheetNavigator
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator
import com.galtezo.mgframework.features.auth.core.analytics.PaywallEvents

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun GetGaltezoProListItemView(
    trigger: PaywallEvents.Trigger,
    modifier: Modifier = Modifier,
) {
  // View accepts a null navigator, and then the button does nothing.
  val navigator = LocalBottomSheetNavigator.current

  // hiltViewModel scopes the store to the nearest ViewModelStoreOwner, so items under the same
  // owner share one SubscriptionViewStore.
  val viewStore = hiltViewModel<SubscriptionViewStore>()

  // Seeding with currentState gives the first composition a real value instead of waiting for an
  // emission; the delegate recomposes this function whenever the state changes.
  val state by viewStore.state.observeAsState(viewStore.currentState)

  // Only shown to users without an active subscription
  if (!state.isSubscriptionActive) {
    // There is no else branch, so an active subscriber gets no layout at all and the caller's
    // modifier goes unused.
    View(trigger, navigator, modifier)
  }
}

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun View(
    trigger: PaywallEvents.Trigger,
    navigator: BottomSheetNavigator?,
    modifier: Modifier = Modifier,
) {
  // The gradient is applied before the padding, so it fills the whole rounded card while the
  // padding only insets the content.
  Row(
      modifier =
          modifier
              .gradientBackground(
                  listOf(
                      Color(0xFF131436),
                      Color(0xFF333473),
                  ),
                  CornerRadius(16.dp.value, 16.dp.value),
                  -239f,
              )
              .padding(horizontal = 16.dp, vertical = 12.dp),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
      Row(
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        // The icon is decorative, so the null contentDescription keeps screen readers from
        // announcing it.
        Image(
            painter = painterResource(id = R.drawable.ic_notification_icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )

        Text(
            text = stringResource(id = MR.strings.getGaltezoProView_Title.resourceId),
            style = MaterialTheme.typography.sBoldBody.copy(color = Color.White),
        )
      }

      Text(
          text = stringResource(id = MR.strings.getGaltezoProView_Subtitle.resourceId),
          style = MaterialTheme.typography.xxsRegularBody.copy(color = Color.White),
      )
    }

    // The weighted Spacer takes all leftover width, pushing the button to the end edge whatever
    // the text length.
    Spacer(modifier = Modifier.weight(1f))

    // The safe call makes the click a no-op when the navigator is null, as in the preview.
    FilledButton(
        onClick = { navigator?.show(PaywallPage(trigger), ModalBottomSheetValue.Expanded) },
        text = stringResource(id = MR.strings.getGaltezoProView_Button.resourceId),
        icon = { Icon(Icons.Filled.ArrowForward, contentDescription = null) },
        size = ButtonSize.Small,
    )
  }
}

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun GetGaltezoProListItemView_Preview() {
  GaltezoTheme {
    // The anonymous Trigger and null navigator let the card render without Hilt or navigation.
    View(
        trigger = object : PaywallEvents.Trigger { override val value = "team" },
        navigator = null,
    )
  }
}
