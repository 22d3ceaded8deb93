/*
 * A composable for the settings row that promotes the Pro tier. It is a rounded gradient card with
 * a title and subtitle on the left and a call-to-action label on the right. It has no click
 * handling of its own.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.utils.gradientBackground
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader
import com.galtezo.mgframework.compose.designSystem.tokens.sBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody

/**
 * The settings row offering Galtezo Pro; the link around it opens the paywall.
 */
@Composable
fun SettingsGetGaltezoProView(modifier: Modifier = Modifier) {
    // An angle of -239° gives the direction (cos, sin) ≈ (-0.52, 0.86), so the first, darker color
    // starts at the top-right and the lighter one ends at the bottom-left. The gradient is applied
    // before padding, so it fills the whole row and the 16 dp inset only moves the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .gradientBackground(
                listOf(Color(0xFF131436), Color(0xFF333473)),
                CornerRadius(8.dp.value, 8.dp.value),
                -239f,
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left over after the button label, so a
        // long title wraps instead of pushing the label off the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = MR.strings.Settings_GaltezoPro_Title.getStringResource(),
                color = Color.White,
                style = MaterialTheme.typography.mHeader,
            )
            // The subtitle uses the muted neutral 30 tone and the smaller bold body style, so it
            // reads as secondary to the title above it.
            Text(
                text = MR.strings.Settings_GaltezoPro_Subtitle.getStringResource(),
                color = GaltezoColors.neutral30,
                style = MaterialTheme.typography.xsBoldBody,
            )
        }
        Text(
            text = MR.strings.Settings_GaltezoPro_Button.getStringResource(),
            color = GaltezoColors.primary,
            style = MaterialTheme.typography.sBoldBody,
        )
    }
}
