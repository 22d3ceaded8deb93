/*
 * Lays out the try-again label as the content of a Row, drawn in the primary colour with the
 * extra-small bold body style.
 */
package app.galtezo.axie.infinity.sections.settings.subscriptionStatus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody

@Composable
private fun RowScope.SubscriptionStatusRetryButtonContent() {
    // Spacers of equal weight on both sides split the row's free width, so the label stays
    // centred; removing one pushes it to an edge.
    Spacer(modifier = Modifier.weight(1f))
    Text(
        text = MR.strings.subscriptionStatus_Error_TryAgain.getStringResource(),
        color = GaltezoColors.primary,
        style = MaterialTheme.typography.xsBoldBody,
    )
    Spacer(modifier = Modifier.weight(1f))
}
