/*
 * Builds Compose TextStyles in three font families. Thin wrappers fix the weight and pass color
 * and size to a per-family builder, which fills a TextStyle with the matching family from Fonts.
 * The family builders resolve font resources from the current context, so every style here must be
 * created during composition, and each call builds a new family.
 */
package app.galtezo.axie.infinity.modules.compose.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Deprecated(
    "Use text style from MGFramework",
)
@Composable
fun GaltezoNormalTextStyle(color: Color, fontSize: TextUnit) = GaltezoTextStyle(color, fontSize, FontWeight.Normal)

@Deprecated(
    "Use text style from MGFramework",
)
@Composable
fun GaltezoBoldTextStyle(color: Color, fontSize: TextUnit) = GaltezoTextStyle(color, fontSize, FontWeight.Bold)

@Deprecated(
    "Use text style from MGFramework",
)
@Composable
fun GaltezoNunitoBoldTextStyle(color: Color = Color.White, fontSize: TextUnit = 15.sp) =
    GaltezoNunitoTextStyle(color, fontSize, FontWeight.Bold)

@Deprecated(
    "Use text style from MGFramework",
)
@Composable
fun GaltezoNunitoNormalTextStyle(color: Color = Color.White, fontSize: TextUnit) =
    GaltezoNunitoTextStyle(color, fontSize, FontWeight.Normal)

@Deprecated(
    "Use text style from MGFramework",
)
@Composable
fun GaltezoTextStyle(color: Color, size: TextUnit, fontWeight: FontWeight) = TextStyle(
    color = color,
    fontSize = size,
    fontWeight = fontWeight,
    fontFamily = OpenSansFamily()
)

@Deprecated(
    "Use text style from MGFramework",
)
@Composable
fun GaltezoNunitoTextStyle(color: Color, size: TextUnit, fontWeight: FontWeight) = TextStyle(
    color = color,
    fontSize = size,
    fontWeight = fontWeight,
    fontStyle = FontStyle.Normal,
    fontFamily = NunitoFamily()
)

@Deprecated(
    "Use text style from MGFramework",
)
@Composable
fun GaltezoChangaBoldTextStyle(color: Color, fontSize: TextUnit) = GaltezoChangaTextStyle(color, fontSize, FontWeight.Bold)

@Deprecated(
    "Use text style from MGFramework",
)
@Composable
fun GaltezoChangaNormalTextStyle(color: Color, fontSize: TextUnit) = GaltezoChangaTextStyle(color, fontSize, FontWeight.Normal)

@Deprecated(
    "Use text style from MGFramework",
)
@Composable
fun GaltezoChangaTextStyle(color: Color, size: TextUnit, fontWeight: FontWeight) = TextStyle(
    color = color,
    fontSize = size,
    fontWeight = fontWeight,
    fontFamily = ChangaOneFamily()
)

/**
 * Label of a compact button: white bold Nunito.
 */
@Composable
fun GaltezoButtonCompactTextStyle(textSize: TextUnit) = GaltezoNunitoTextStyle(Color.White, textSize, FontWeight.Bold)
