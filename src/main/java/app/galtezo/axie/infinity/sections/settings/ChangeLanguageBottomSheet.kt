/*
 * Shows a bottom sheet for picking English or Spanish as the app language, with a check mark on
 * the current one. The Screen reads the bottom-sheet navigator and hands BottomSheet a callback
 * that hides the sheet. Each language button sends ChangeAppLanguage to the settings store and
 * then closes the sheet, while the check mark follows the store's appLanguage.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.AppLanguage
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import cafe.adriel.voyager.core.screen.Screen
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.components.buttons.TextButton
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader
import com.galtezo.mgframework.compose.designSystem.tokens.sBoldBody
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator

class ChangeLanguageBottomSheet(@Transient private val store: Store<SettingsState, SettingsAction>) :
    Screen {
    @Composable
    override fun Content() {
        // This is read during composition, so close hides whichever bottom-sheet navigator is
        // current where Content runs.
        val navigator = LocalBottomSheetNavigator.current
        BottomSheet(store = store, close = { navigator.hide() })
    }
}

/**
 * Takes the store and the close action as parameters instead of finding them itself, so it does
 * not depend on the navigator.
 */
@Composable
internal fun BottomSheet(
  store: Store<SettingsState, SettingsAction>,
  close: () -> Unit
) {
  // The block's receiver supplies state and send, which are used below to read the selected
  // language and to dispatch actions.
  WithViewStore(store = store) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = getStringResource(MR.strings.settings_GeneralSection_Language),
        modifier = Modifier.padding(top = 0.dp, bottom = 24.dp, start = 16.dp, end = 0.dp),
        color = Color.White,
        style = MaterialTheme.typography.mHeader
      )
      // The action is sent before close is called; tapping the language that is already selected
      // still sends it again.
      TextButton(
        onClick = {
          send(SettingsAction.ChangeAppLanguage(AppLanguage.English))
          close()
        }
      ) {
        Text(
          getStringResource(MR.strings.language_English),
          color = Color.White,
          style = MaterialTheme.typography.sBoldBody
        )
        // Takes the leftover width, which pushes the check mark to the far end of the button.
        Spacer(modifier = Modifier.weight(1f))
        // With English selected, only this row shows the check; the null description leaves the
        // text label as the row's spoken content.
        if (state.appLanguage == AppLanguage.English) {
          Icon(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = GaltezoColors.success
          )
        }
      }
      // Follows the same pattern as the English button, using AppLanguage.Spanish.
      TextButton(
        onClick = {
          send(SettingsAction.ChangeAppLanguage(AppLanguage.Spanish))
          close()
        }
      ) {
        Text(
          getStringResource(MR.strings.language_Spanish),
          color = Color.White,
          style = MaterialTheme.typography.sBoldBody
        )
        Spacer(modifier = Modifier.weight(1f))
        if (state.appLanguage == AppLanguage.Spanish) {
          Icon(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = GaltezoColors.success
          )
        }
      }
    }
  }
}

@Composable
@Preview
fun Preview_ChangeLanguageBottomSheet() {
  GaltezoTheme {

  }
}
