/*
 * Builds two flat top app bars on the Material TopAppBar. Both share the neutral100 background,
 * white content, zero elevation and a one-line title, and one of them adds a back arrow. With no
 * elevation and the same neutral100 colour as the theme's background, the bars sit level with the
 * screen.
 */
package com.galtezo.mgframework.compose.designSystem.components.topbars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader

/** The top bar of a root page: its [title] and [actions]. */
@Composable
fun TitleTopBar(
    title: String,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(
        title = { BarTitle(title) },
        modifier = modifier,
        actions = actions,
        backgroundColor = GaltezoColors.neutral100,
        contentColor = Color.White,
        elevation = 0.dp,
    )
}

/** The top bar of a pushed page: a back arrow calling [onBackClick], its [title] and [actions]. */
@Composable
fun BackTitleTopBar(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The navigationIcon slot is the only difference from TitleTopBar. onBackClick is called as
    // given, so the caller decides what going back does.
    TopAppBar(
        title = { BarTitle(title) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // Screen readers announce the arrow with the text "Back".
                Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        actions = actions,
        backgroundColor = GaltezoColors.neutral100,
        contentColor = Color.White,
        elevation = 0.dp,
    )
}

@Composable
private fun BarTitle(title: String) {
    // One line with an ellipsis cuts a long title short instead of wrapping it, so the bar keeps
    // its height.
    Text(title, style = MaterialTheme.typography.mHeader, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
