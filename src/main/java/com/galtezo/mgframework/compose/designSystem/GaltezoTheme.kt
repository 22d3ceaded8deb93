/*
 * Wraps content in MaterialTheme with a dark palette, the typography from GaltezoTypography and
 * three corner radii. Palette and shapes are private values built once for this file, so every
 * component below reads colours, text styles and corners through MaterialTheme.
 */
package com.galtezo.mgframework.compose.designSystem

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoTypography

/**
 * darkColors marks the palette as not light, and primary and primaryVariant share one colour.
 * Content is black on primary, secondary and error and white on background and surface, so the
 * colours that Material's contentColorFor picks follow these pairs.
 */
private val GaltezoPalette = darkColors(
    primary = GaltezoColors.primary,
    primaryVariant = GaltezoColors.primary,
    secondary = GaltezoColors.secondary,
    background = GaltezoColors.neutral100,
    surface = GaltezoColors.neutral90,
    error = GaltezoColors.errorLight,
    onPrimary = Color.Black,
    onSecondary = Color.Black,
    onBackground = Color.White,
    onSurface = Color.White,
    onError = Color.Black,
)

/**
 * Small, medium and large corners are 4, 8 and 12 dp. The buttons and snackbars use medium, and
 * the bottom sheet host defaults to large.
 */
private val GaltezoShapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(12.dp),
)

/** The framework's dark Material theme: its palette, Poppins typography and rounded shapes. */
@Composable
fun GaltezoTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = GaltezoPalette,
        typography = GaltezoTypography.material,
        shapes = GaltezoShapes,
        content = content,
    )
}
