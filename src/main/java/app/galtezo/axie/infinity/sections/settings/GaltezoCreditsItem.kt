/*
 * Places GaltezoCreditsView in a lazy list item and wires its terms and privacy callbacks to
 * openTermsWeb and openPrivacyWeb on the Context held by the class.
 */
package app.galtezo.axie.infinity.sections.settings

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.modules.sideEffects.openPrivacyWeb
import app.galtezo.axie.infinity.modules.sideEffects.openTermsWeb

internal class GaltezoCreditsItem(private val context: Context) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Each callback captures context and runs only when its link is tapped. The 32dp top
        // padding matches the other settings items.
        GaltezoCreditsView(
            onClickTerms = { context.openTermsWeb() },
            onClickPrivacy = { context.openPrivacyWeb() },
            modifier = Modifier
                .padding(top = 32.dp),
        )
    }
}
