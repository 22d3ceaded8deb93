/*
 * Shows a full-width filled button as a lazy list item, and a tap calls openDiscordUrl on the
 * Context given at construction. The class keeps that Context so the click lambda can use it when
 * tapped, not only during composition.
 */
package app.galtezo.axie.infinity.sections.settings

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.modules.sideEffects.openDiscordUrl
import com.galtezo.mgframework.compose.designSystem.components.buttons.FullWidthFilledButton
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoTypography

/**
 * The invoke operator is an extension on LazyItemScope, so inside an item block an instance can be
 * called like a function. The 32dp top padding puts space between this button and the item above
 * it.
 */
internal class DiscordButtonItem(private val context: Context) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Both the background colour and the label are literals, not GaltezoColors tokens or MR
        // strings, so this button's text is not localised.
        FullWidthFilledButton(
            onClick = {
                context.openDiscordUrl()
            },
            modifier = Modifier
                .padding(top = 32.dp),
            backgroundColor = Color(0xFF5865F2),
            content = {
                Text(
                    text = "Join Axie Infinity Discord",
                    color = GaltezoColors.textPrimaryAlt,
                    style = GaltezoTypography.labelBold,
                )
            }
        )
    }
}
