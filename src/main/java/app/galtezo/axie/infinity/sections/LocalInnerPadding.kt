/*
 * Padding handed down the composition; unprovided, it reads as PaddingValues(), zero on all sides.
 */
package app.galtezo.axie.infinity.sections

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalInnerPadding: ProvidableCompositionLocal<PaddingValues> = staticCompositionLocalOf { PaddingValues() }
