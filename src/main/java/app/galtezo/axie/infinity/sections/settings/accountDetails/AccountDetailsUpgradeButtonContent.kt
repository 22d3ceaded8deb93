/*
 * Lays out the upgrade-to-pro label as the content of a Row, drawn in the primary colour with the
 * bold body style.
 */
package app.galtezo.axie.infinity.sections.settings.accountDetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.sBoldBody

@Composable
private fun RowScope.AccountDetailsUpgradeButtonContent() {
    // Both spacers have weight 1f, so they split the row's free width equally and the label sits
    // in the middle; removing one pushes the label to an edge.
    Spacer(modifier = Modifier.weight(1f))
    Text(
        text = MR.strings.accountDetails_UpgradeToPro.getStringResource(),
        color = GaltezoColors.primary,
        style = MaterialTheme.typography.sBoldBody,
    )
    Spacer(modifier = Modifier.weight(1f))
}
