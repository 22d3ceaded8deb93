package com.galtezo.mgframework.compose.designSystem.tokens

import androidx.compose.ui.graphics.Color

/**
 * The framework palette. Neutrals run from light (neutral20, text on dark) to dark (neutral100,
 * the screen background); the app's own GaltezoColor reads its background, card and gray colours
 * from here.
 */
object GaltezoColors {
    val primary = Color(0xFFF5A524)
    val secondary = Color(0xFF5BBAD3)

    val neutral20 = Color(0xFFE4E5E9)
    val neutral30 = Color(0xFFC5C7CD)
    val neutral40 = Color(0xFFA3A6AE)
    val neutral50 = Color(0xFF82868F)
    val neutral60 = Color(0xFF62666E)
    val neutral70 = Color(0xFF474A51)
    val neutral80 = Color(0xFF303237)
    val neutral90 = Color(0xFF1A1B1E)
    val neutral100 = Color(0xFF111214)

    val success = Color(0xFF2EB872)
    val successLight = Color(0xFF75EB8B)
    val warning = Color(0xFFFFB812)
    val errorLight = Color(0xFFFF7374)
    val infoLight = Color(0xFF6CB8FF)

    /** Text on a coloured (primary or brand) background. */
    val textPrimaryAlt = Color.White
}
