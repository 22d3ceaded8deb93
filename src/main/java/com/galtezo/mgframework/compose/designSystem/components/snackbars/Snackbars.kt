/*
 * Builds three snackbar variants that differ only in icon and background colour and share one
 * private layout. That layout is a Material Snackbar with 16 dp outer padding, the theme's medium
 * shape and black content, holding a 20 dp icon and bold 14 sp text in a row. The warning and info
 * icons are Material vectors remembered as painters, while the success icon is a drawable from
 * this module's resources. These composables only draw the snackbar content; they do not show or
 * time it.
 */
package com.galtezo.mgframework.compose.designSystem.components.snackbars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galtezo.mgframework.compose.designSystem.R
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody

/** A snackbar telling of a failure. */
@Composable
fun ErrorSnackbar(text: String) =
    GaltezoSnackbar(text, rememberVectorPainter(Icons.Filled.Warning), GaltezoColors.errorLight)

/** A snackbar telling of something that happened. */
@Composable
fun InfoSnackbar(text: String) =
    GaltezoSnackbar(text, rememberVectorPainter(Icons.Filled.Info), GaltezoColors.infoLight)

/** A snackbar telling of a success. */
@Composable
fun SuccessSnackbar(text: String) =
    GaltezoSnackbar(text, painterResource(R.drawable.ic_snackbar_success), GaltezoColors.successLight)

@Composable
private fun GaltezoSnackbar(text: String, icon: Painter, color: Color) {
    // The padding comes before the background, so the coloured bar sits 16 dp in from its
    // container's edges.
    Snackbar(
        modifier = Modifier.padding(16.dp),
        backgroundColor = color,
        contentColor = Color.Black,
        shape = MaterialTheme.shapes.medium,
    ) {
        // The 8 dp spacing separates icon and text, and vertical centring keeps the 20 dp icon
        // level with a text line of differing height.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription keeps the icon out of accessibility, so the text alone
            // carries the message.
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
            Text(text, style = MaterialTheme.typography.xsBoldBody)
        }
    }
}
