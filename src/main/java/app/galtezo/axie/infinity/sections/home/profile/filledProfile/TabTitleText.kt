/*
 * Draws one tab's title as bold 12 sp text. It is white when the tab index binding equals this
 * tab's index, and neutral30 otherwise.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

import com.galtezo.mgframework.compose.architecture.Binding

import dev.icerock.moko.resources.StringResource

internal class TabTitleText(
    private val title: StringResource,
    private val index: Int,
    tabIndexDelegate: Binding<Int>
) : @Composable() () -> Unit {

    /**
     * Read through the binding, so each call of invoke compares against the binding's current
     * value.
     */
    private val tabIndex: Int by tabIndexDelegate

    @Composable
    override operator fun invoke() {
        // The selected tab's title is highlighted
        val color = if (tabIndex == index) {
            Color.White
        } else {
            GaltezoColor.neutral30
        }

        // For example, with index 2 and a selected index of 0, the title is drawn in neutral30.
        Text(
            text = getStringResource(title),
            style = GaltezoBoldTextStyle(
                color = color,
                fontSize = 12.sp
            )
        )
    }
}
