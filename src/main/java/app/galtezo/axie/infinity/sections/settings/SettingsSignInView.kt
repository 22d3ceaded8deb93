/*
 * Draws a fixed-height sign-in row with an account icon, a sign-in label, a flexible gap and a
 * forward arrow. A preview renders it inside GaltezoTheme. The caller supplies background and
 * padding through the modifier.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.stringResource
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader

@Composable
fun SettingsSingInView(modifier: Modifier = Modifier) {
    // The caller's modifier comes before fillMaxWidth and height. With the page's 16dp padding,
    // the 64dp height applies to the inner content, so the whole box is 96dp tall.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icons carry no content description, so only the label is announced.
        Icon(
            painter = rememberImageResource(MR.images.account_circle),
            contentDescription = null,
            tint = GaltezoColors.neutral30,
            modifier = Modifier.size(32.dp)
        )
        Text(
            text = MR.strings.settings_SignIn.stringResource,
            color = Color.White,
            style = MaterialTheme.typography.mHeader
        )
        // The weighted spacer takes all leftover width, which pushes the arrow to the right edge.
        Spacer(Modifier.weight(1f))
        Icon(Icons.Rounded.ArrowForward, null, modifier = Modifier.size(24.dp), tint = GaltezoColors.neutral30)
    }
}

@Composable
@Preview
fun Preview_SettingsSignInView() {
    // Wrapped in GaltezoTheme so the preview uses the app's theme.
    GaltezoTheme {
        SettingsSingInView(Modifier)
    }
}
