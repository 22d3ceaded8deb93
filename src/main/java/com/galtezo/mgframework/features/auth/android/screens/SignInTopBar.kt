/*
 * Transparent, flat top bar with no title and a single close icon whose tap calls
 * onBackNavigation.
 */
package com.galtezo.mgframework.features.auth.android.screens

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun SignInTopBar(onBackNavigation: () -> Unit) {
    // A transparent background and zero elevation let the bar sit on the screen's own background
    // with no shadow line.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBackNavigation) {
                Icon(Icons.Rounded.Close, contentDescription = null)
            }
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    )
}
