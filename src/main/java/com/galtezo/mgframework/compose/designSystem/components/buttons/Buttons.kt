/*
 * Builds the design system's buttons on Material's Button, OutlinedButton and TextButton, each
 * sized by ButtonSize. Its minHeight goes to heightIn, its padding to contentPadding and its
 * textStyle to the label. The filled variants pass the style to their own Text. The outlined and
 * text buttons instead provide it through ProvideSizeStyle, so any Text the caller places in
 * content picks it up. The filled and outlined buttons take the theme's medium shape.
 */
package com.galtezo.mgframework.compose.designSystem.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonDefaults.elevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.sBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xxsBoldBody

/** Height, inner padding and label style of a button. */
enum class ButtonSize(val minHeight: Dp, val horizontalPadding: Dp) {
    /**
     * Each entry pairs a minimum height with horizontal padding. For example, Medium makes a
     * button at least 40 dp tall with 16 dp either side of its content.
     */
    Small(32.dp, 12.dp),
    Medium(40.dp, 16.dp),
    Large(48.dp, 24.dp);

    /**
     * The getter is composable because it reads MaterialTheme.typography, so it can only be read
     * during composition. Each read builds a new TextStyle.
     */
    val textStyle: TextStyle
        /**
         * Small, Medium and Large map to bold body styles of 12, 14 and 16 sp.
         */
        @Composable get() = when (this) {
            Small -> MaterialTheme.typography.xxsBoldBody
            Medium -> MaterialTheme.typography.xsBoldBody
            Large -> MaterialTheme.typography.sBoldBody
        }

    /**
     * Vertical padding is 4 dp for every size, so the extra height of a larger button comes from
     * minHeight, not padding.
     */
    internal val padding get() = PaddingValues(horizontal = horizontalPadding, vertical = 4.dp)
}

/** A button filled with [color], labelled [text] and an optional trailing [icon]. */
@Composable
fun FilledButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    color: Color = GaltezoColors.primary,
    size: ButtonSize = ButtonSize.Medium,
    icon: (@Composable () -> Unit)? = null,
) {
    // Zero default and pressed elevation removes the Material shadow. The black contentColor
    // applies whatever fill colour is passed.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = size.minHeight),
        colors = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = Color.Black),
        elevation = elevation(0.dp, 0.dp),
        shape = MaterialTheme.shapes.medium,
        contentPadding = size.padding,
    ) {
        Text(text, style = size.textStyle)
        // The 8 dp gap is added only together with an icon, so a button without one shows its
        // label alone.
        if (icon != null) {
            Spacer(Modifier.width(8.dp))
            icon()
        }
    }
}

/** A filled button as wide as its parent, showing [text] unless given its own [content]. */
@Composable
fun FullWidthFilledButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    size: ButtonSize = ButtonSize.Medium,
    backgroundColor: Color = GaltezoColors.primary,
    content: @Composable RowScope.() -> Unit = { Text(text, style = size.textStyle) },
) {
    // fillMaxWidth comes after the caller's modifier, so any padding the caller adds narrows the
    // button inside it. A caller-supplied content replaces the default label and gets no size
    // style unless it sets one.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().heightIn(min = size.minHeight),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = Color.Black),
        elevation = elevation(0.dp, 0.dp),
        shape = MaterialTheme.shapes.medium,
        contentPadding = size.padding,
        content = content,
    )
}

/** A transparent button with a neutral border around its [content]. */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Medium,
    content: @Composable RowScope.() -> Unit,
) {
    // The call is qualified to reach the Material OutlinedButton. The 1 dp neutral30 border and
    // the neutral20 content colour apply to whatever content draws.
    androidx.compose.material.OutlinedButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = size.minHeight),
        border = BorderStroke(1.dp, GaltezoColors.neutral30),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = GaltezoColors.neutral20,
        ),
        shape = MaterialTheme.shapes.medium,
        contentPadding = size.padding,
    ) {
        ProvideSizeStyle(size) { content() }
    }
}

/** A borderless button in [color]: its [content] (an icon, say) and then [text] when given. */
@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = GaltezoColors.primary,
    size: ButtonSize = ButtonSize.Medium,
    content: @Composable RowScope.() -> Unit = {},
) {
    // No shape or elevation is passed, so the Material TextButton defaults apply.
    androidx.compose.material.TextButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = size.minHeight),
        colors = ButtonDefaults.textButtonColors(contentColor = color),
        contentPadding = size.padding,
    ) {
        ProvideSizeStyle(size) {
            content()
            // The text follows content with no gap added, so an icon given as content leads it.
            // The text takes its style from ProvideSizeStyle and its colour from the color
            // parameter.
            if (text != null) Text(text)
        }
    }
}

/**
 * ProvideTextStyle merges size.textStyle over the style the Material button already provides, so
 * the size's font, weight and line height win for everything inside.
 */
@Composable
private fun ProvideSizeStyle(size: ButtonSize, content: @Composable () -> Unit) {
    androidx.compose.material.ProvideTextStyle(size.textStyle, content)
}
