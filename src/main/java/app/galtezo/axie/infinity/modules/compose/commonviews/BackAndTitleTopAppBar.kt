/*
 * Draws a deprecated Material top app bar with a white bold title, a back-arrow button that calls
 * the caller's onNavigateUp, and any trailing actions the caller passes in; the bar uses the
 * theme's background colour and has no elevation, so it casts no shadow.
 */
package app.galtezo.axie.infinity.modules.compose.commonviews

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle

/**
 * @deprecated Use BackTitleTopBar from Galtezo MG Framework
 */
@Deprecated("Use BackTitleTopBar from Galtezo MG Framework")
@Composable
fun BackAndTitleTopAppBar(
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    onNavigateUp: () -> Unit
) {
    // The title and back icon set white explicitly, so they do not take the transparent content
    // colour given to the bar.
    TopAppBar(
        title = {
            Text(
                text = title,
                style = GaltezoNunitoBoldTextStyle(fontSize = 17.5.sp, color = Color.White)
            )
        },
        navigationIcon = {
            IconButton(onClick = onNavigateUp) {
                // Accessibility services read out the contentDescription for this button.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    tint = Color.White,
                    contentDescription = "backIcon"
                )
            }
        },
        actions = actions,
        backgroundColor = MaterialTheme.colors.background,
        contentColor = Color.Transparent,
        elevation = 0f.dp
    )
}
