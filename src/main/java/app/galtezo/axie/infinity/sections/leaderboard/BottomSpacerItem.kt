package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Bottom spacer as tall as the bottom inset.
 *
 * [innerPadding]: the Scaffold padding.
 */
@Composable
internal fun BottomSpacerItem(
    innerPadding: PaddingValues,
) {
    // Only the bottom padding is used. With zero padding, the spacer takes no height.
    Spacer(Modifier.height(innerPadding.calculateBottomPadding()))
}
