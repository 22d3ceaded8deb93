/*
 * Draws the discord image from the shared resources as a 24dp icon tinted with one fixed colour.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

/**
 * contentDescription is null, so accessibility services treat the icon as decorative and announce
 * nothing for it.
 */
internal val CardListDiscordIcon: @Composable () -> Unit = {
    Icon(
        painter = MR.images.discord.rememberImageResource(),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = Color(0xFF5865F2)
    )
}
