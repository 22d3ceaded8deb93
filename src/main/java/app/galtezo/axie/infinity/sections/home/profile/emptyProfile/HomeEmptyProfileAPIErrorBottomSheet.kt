/*
 * Shows a dismissible bottom sheet with an API error message for the empty profile: a close icon
 * in the top-right corner, a white title and a grey body text. Both the close icon and the system
 * back press go through goBack. goBack first sets the caller's Boolean binding to false and then
 * hides the sheet through the bottom sheet navigator read from the composition.
 */
package app.galtezo.axie.infinity.sections.home.profile.emptyProfile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import cafe.adriel.voyager.core.screen.Screen
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.sRegularBody
import com.galtezo.mgframework.compose.designSystem.tokens.xlHeader
import com.galtezo.mgframework.compose.navigation.BottomSheetNavigator
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator
import dev.icerock.moko.resources.compose.painterResource

class HomeEmptyProfileAPIErrorBottomSheet(
    @Transient private val navBinding: Binding<Boolean>,
) : Screen {

    companion object {
        /**
         * iconPadding insets the close icon from the top and end edges. paddingEnd keeps the
         * title's right edge clear of that icon.
         */
        private val iconPadding = 8.dp
        private val paddingEnd = 24.dp
    }

    @Composable
    override fun Content() {
        val nav = LocalBottomSheetNavigator.current

        // Routes system back through goBack, so a back press also resets navBinding rather than
        // leaving it untouched while the sheet closes.
        BackHandler {
            goBack(nav)
        }

        // The Box overlays the close button on the text column. The button is pinned to TopEnd,
        // while the column falls back to the box's TopStart alignment.
        Box(contentAlignment = Alignment.TopStart) {
            IconButton(
                onClick = { goBack(nav) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = iconPadding,
                        end = iconPadding,
                    ),
            ) {
                Icon(
                    painter = painterResource(MR.images.ic_close),
                    contentDescription = getStringResource(MR.strings.general_close),
                    tint = GaltezoColors.neutral20,
                )
            }

            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = getStringResource(MR.strings.homeEmptyProfile_APIError_Title),
                    modifier = Modifier.padding(
                        end = paddingEnd,
                    ),
                    color = Color.White,
                    style = MaterialTheme.typography.xlHeader,
                )

                Text(
                    text = getStringResource(MR.strings.homeEmptyProfile_APIError_Body),
                    color = GaltezoColors.neutral20,
                    style = MaterialTheme.typography.sRegularBody,
                )
            }
        }
    }

    /**
     * Both the binding and the navigator have to be updated, because the owner's flag and the
     * sheet's visibility are held separately. Only hiding the sheet would leave navBinding true.
     */
    private fun goBack(navigator: BottomSheetNavigator) {
        navBinding.value = false
        navigator.hide()
    }
}
