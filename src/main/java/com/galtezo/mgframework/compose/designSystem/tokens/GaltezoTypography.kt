package com.galtezo.mgframework.compose.designSystem.tokens

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.galtezo.mgframework.compose.designSystem.R

/** The framework's typeface; its weights are the poppins_* fonts of the design system. */
val poppins = FontFamily(
    Font(R.font.poppins_regular, FontWeight.Normal),
    Font(R.font.poppins_medium, FontWeight.Medium),
    Font(R.font.poppins_semibold, FontWeight.SemiBold),
    Font(R.font.poppins_bold, FontWeight.Bold),
)

private fun style(weight: FontWeight, size: Int, lineHeight: Int) = TextStyle(
    fontFamily = poppins,
    fontWeight = weight,
    fontSize = size.sp,
    lineHeight = lineHeight.sp,
)

/** The framework's text styles that are not Material ones. */
object GaltezoTypography {
    /** Material typography set in Poppins, given to MaterialTheme by GaltezoTheme. */
    internal val material = Typography(defaultFontFamily = poppins)

    /** Button labels. */
    val labelBold: TextStyle get() = style(FontWeight.Bold, 16, 20)
}

// Headers, largest first, and body styles in three weights. Read as MaterialTheme.typography.x.
val Typography.xxlHeader: TextStyle get() = style(FontWeight.Bold, 32, 40)
val Typography.xlHeader: TextStyle get() = style(FontWeight.Bold, 26, 34)
val Typography.lHeader: TextStyle get() = style(FontWeight.Bold, 22, 30)
val Typography.mHeader: TextStyle get() = style(FontWeight.Bold, 18, 26)

val Typography.sBoldBody: TextStyle get() = style(FontWeight.Bold, 16, 24)
val Typography.sRegularBody: TextStyle get() = style(FontWeight.Normal, 16, 24)
val Typography.xsBoldBody: TextStyle get() = style(FontWeight.Bold, 14, 20)
val Typography.xsRegularBody: TextStyle get() = style(FontWeight.Normal, 14, 20)
val Typography.xxsBoldBody: TextStyle get() = style(FontWeight.Bold, 12, 16)
val Typography.xxsMediumBody: TextStyle get() = style(FontWeight.Medium, 12, 16)
val Typography.xxsRegularBody: TextStyle get() = style(FontWeight.Normal, 12, 16)
