/*
 * Holds two fixed composable lambdas for an input view: a small info icon drawn in a Box and a
 * gray hint text.
 */
package app.galtezo.axie.infinity.sections.home.profile.emptyProfile

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

internal object ComposableSingletons_HomeEmptyProfileAxieInputViewKt {
    /**
     * The BoxScope receiver means this can only be invoked as Box content; contentDescription is
     * null, so accessibility services skip the icon.
     */
    internal val infoIcon: @Composable BoxScope.() -> Unit = { Icon(
        imageVector = Icons.Default.Info,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = GaltezoColors.neutral20
    ) }

    /**
     * The hint is a literal string rather than a resource, so it reads the same in every locale,
     * drawn in gray at 15 sp.
     */
    internal val axieIdHint: @Composable () -> Unit = { Text(text = "#000000", style = GaltezoNunitoNormalTextStyle(Color.Gray, 15.sp)) }
}
