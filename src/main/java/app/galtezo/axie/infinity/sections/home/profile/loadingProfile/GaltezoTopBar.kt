/*
 * Compose pieces for the profile's loading state. One is a flat top app bar with the localized
 * profile title and a filter action. The other is a small circular spinner in the primary color.
 */
package app.galtezo.axie.infinity.sections.home.profile.loadingProfile

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

/**
 * Top bars of the profile pages.
 */
object GaltezoTopBar {
    /**
     * The profile title with a filter button at the end.
     */
    @Composable
    fun Profile(onClickFilter: () -> Unit) {
        // Zero elevation and the app's background color make the bar blend into the page instead
        // of casting a shadow.
        TopAppBar(
            title = {
                Text(
                    text = getStringResource(MR.strings.homeProfile_Title),
                    style = GaltezoNunitoBoldTextStyle(color = Color.White, fontSize = 17.5.sp),
                )
            },
            actions = {
                IconButton(onClick = onClickFilter) {
                    // The icon only shows the action; the surrounding IconButton handles the tap
                    // and calls onClickFilter.
                    Icon(Icons.Filled.FilterList, contentDescription = null, tint = GaltezoColor.neutral30)
                }
            },
            backgroundColor = GaltezoColor.backgroundColor,
            elevation = 0.dp,
        )
    }
}

/**
 * A small spinner shown in line with the content while it loads.
 */
@Composable
fun GaltezoInlineIndicator(modifier: Modifier = Modifier) {
    // The caller's modifier comes first and size(24.dp) is chained after it, so a size set earlier
    // by the caller takes precedence over 24 dp.
    CircularProgressIndicator(modifier = modifier.size(24.dp), color = GaltezoColor.primaryColor, strokeWidth = 2.dp)
}
