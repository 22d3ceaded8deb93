/*
 * Adds trailing space at the end of a settings list so that its last item clears the bottom inset.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.SettingsBottomSpacer(innerPadding: PaddingValues) {
    // The gap is the bottom inset plus 24dp, so a 48dp inset gives a 72dp gap.
    Spacer(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding() + 24.dp))
}
