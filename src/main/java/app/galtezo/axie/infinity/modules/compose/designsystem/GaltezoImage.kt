package app.galtezo.axie.infinity.modules.compose.designsystem

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Small icons drawn the same way wherever they appear.
 */
object GaltezoImage {
    /** The magnifier of a search field. */
    @Composable
    fun search() = Icon(
        imageVector = Icons.Rounded.Search,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = GaltezoColor.neutral30
    )
}
