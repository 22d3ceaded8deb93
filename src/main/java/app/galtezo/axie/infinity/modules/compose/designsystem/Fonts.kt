/*
 * Builds three Compose font families, each from weight and style variants that the Font helper
 * resolves at runtime by resource file name. Because that helper reads the current context, every
 * family must be built inside a composition.
 */
package app.galtezo.axie.infinity.modules.compose.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Holds five weights, all upright; Compose matches a requested weight that is not listed to the
 * nearest one available.
 */
@Composable
fun OpenSansFamily() = FontFamily(
    Font("Open Sans Bold", "opensans_bold", FontWeight.Bold, FontStyle.Normal),
    Font("Open Sans Extra-Bold", "opensans_extrabold", FontWeight.ExtraBold, FontStyle.Normal),
    Font("Open Sans Light", "opensans_light", FontWeight.Light, FontStyle.Normal),
    Font("Open Sans Normal", "opensans_regular", FontWeight.Normal, FontStyle.Normal),
    Font("Open Sans Semibold", "opensans_semibold", FontWeight.SemiBold, FontStyle.Normal)
)


/**
 * Both entries share normal weight and differ only in style, so any bold request falls back to one
 * of these two files.
 */
@Composable
fun ChangaOneFamily() = FontFamily(
    Font("Changa One Italic", "changaone_italic", FontWeight.Normal, FontStyle.Italic),
    Font("Changa One Regular", "changaone_regular", FontWeight.Normal, FontStyle.Normal)
)

/**
 * Nunito has no light or extra-bold file, so those weights resolve to the nearest of these three.
 */
@Composable
fun NunitoFamily() = FontFamily(
    Font("Nunito Semibold", "nunito_semibold", FontWeight.SemiBold, FontStyle.Normal),
    Font("Nunito Bold", "nunito_bold", FontWeight.Bold, FontStyle.Normal),
    Font("Nunito Normal", "nunito_regular", FontWeight.Normal, FontStyle.Normal)
)
