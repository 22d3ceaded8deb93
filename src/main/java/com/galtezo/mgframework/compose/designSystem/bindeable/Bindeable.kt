/*
 * Wraps the foundation BasicTextField, the Material TextField and the Switch so that each takes a
 * Binding in place of a value and a change callback. The shown value is read from binding.value on
 * every composition, and each change callback assigns the new value straight back. What appears on
 * screen is therefore whatever the Binding's getter returns after its setter has run. The other
 * parameters pass through unchanged.
 */
package com.galtezo.mgframework.compose.designSystem.bindeable

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.galtezo.mgframework.compose.architecture.Binding

// Compose's fields and switch bound to a Binding: they show its value and write every edit back.

@Composable
fun BasicTextField(
    value: Binding<String>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBrush: Brush = SolidColor(Color.Black),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() },
) {
    // The call is qualified so it names the library composable rather than this wrapper of the
    // same name. It uses the String overload, so only the text reaches the binding, and each
    // keystroke writes the whole new string.
    androidx.compose.foundation.text.BasicTextField(
        value = value.value,
        onValueChange = { value.value = it },
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = decorationBox,
    )
}

/**
 * isError, readOnly and maxLines are not exposed, so the Material defaults apply to them.
 */
@Composable
fun TextField(
    value: Binding<String>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    shape: Shape = TextFieldDefaults.TextFieldShape,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) {
    // A fresh source is remembered per call site, so callers cannot observe this field's focus or
    // press interactions. remember keeps that one source across recompositions.
    androidx.compose.material.TextField(
        value = value.value,
        onValueChange = { value.value = it },
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        interactionSource = remember { MutableInteractionSource() },
        shape = shape,
        colors = colors,
    )
}

/**
 * The switch shows only what state.value returns, so a binding whose setter does not store the
 * write leaves the switch where it was.
 */
@Composable
fun Switch(
    state: Binding<Boolean>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(),
) {
    androidx.compose.material.Switch(
        checked = state.value,
        onCheckedChange = { state.value = it },
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    )
}
