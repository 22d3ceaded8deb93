/*
 * Provides a styled single-line text field as four overloads that all end in the one that draws
 * it. The two Binding overloads read the binding's value and write each edit back into it, then
 * forward to the value-and-callback overloads. The String overload keeps its own remembered
 * TextFieldValue so that cursor and selection survive while the caller owns the text, then
 * forwards to the TextFieldValue overload. That overload renders a BasicTextField inside a rounded
 * box with an optional leading icon and a hint that shows while the text is empty. Focus changes
 * go out through focusListener, and the keyboard's Done action clears focus through the given
 * FocusManager.
 */
package app.galtezo.axie.infinity.modules.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.modules.compose.designsystem.OpenSansFamily
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import com.galtezo.mgframework.compose.architecture.Binding
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle

/**
 * Each edit is written back through the binding's setter, so the binding decides where the text is
 * stored; the String overload below then handles cursor and selection.
 */
@Composable
fun GaltezoTextField(
    input: Binding<String>,
    hint: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
    focusManager: FocusManager = LocalFocusManager.current,
    focusListener: (state: Boolean) -> Unit = {}
) {
    GaltezoTextField(
        value = input.value,
        onValueChange = { input.value = it },
        hint = hint,
        leadingIcon = leadingIcon,
        modifier = modifier,
        focusManager = focusManager,
        focusListener = focusListener
    )
}

/**
 * The JvmName keeps the two Binding overloads apart on the JVM, where type erasure would otherwise
 * give both the same signature.
 */
@JvmName("GaltezoTextFieldBindingTextFieldValue")
@Composable
fun GaltezoTextField(
    input: Binding<TextFieldValue>,
    hint: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
    focusManager: FocusManager = LocalFocusManager.current,
    focusListener: (state: Boolean) -> Unit = {}
) {
    GaltezoTextField(
        value = input.value,
        onValueChange = { input.value = it },
        hint = hint,
        leadingIcon = leadingIcon,
        modifier = modifier,
        focusManager = focusManager,
        focusListener = focusListener
    )
}

@Composable
fun GaltezoTextField(
    value: String,
    onValueChange: (String) -> Unit,
    hint: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
    focusManager: FocusManager = LocalFocusManager.current,
    focusListener: (state: Boolean) -> Unit = {}
) {
    // Seeded from value on the first composition. After that, this state keeps cursor and selection
    // across recomposition, while its text follows value whenever the caller changes it. Each edit
    // is stored here first and then reported as plain text.
    val textFieldValue = remember { mutableStateOf(TextFieldValue(value)) }
    // When the texts match, the stored value is shown with its cursor as it is; otherwise the
    // caller's text wins and copy keeps the stored selection and composition. The remembered state
    // itself is not updated here, only on the next edit.
    val shownValue = if (textFieldValue.value.text == value) {
        textFieldValue.value
    } else {
        textFieldValue.value.copy(text = value)
    }

    // The full value is stored before the text is reported, so on the next recomposition the texts
    // match and the cursor stays where the user put it.
    GaltezoTextField(
        value = shownValue,
        onValueChange = {
            textFieldValue.value = it
            onValueChange(it.text)
        },
        hint = hint,
        leadingIcon = leadingIcon,
        modifier = modifier,
        focusManager = focusManager,
        focusListener = focusListener
    )
}

/**
 * The overload that renders the field; the other overloads forward to it and only adapt how the
 * value is held.
 */
@Composable
fun GaltezoTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    hint: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
    focusManager: FocusManager = LocalFocusManager.current,
    focusListener: (state: Boolean) -> Unit = {}
) {
    // The text colour depends only on whether the text is empty: "" gives lightGray and "a" gives
    // white.
    val textColor = if (value.text.isEmpty()) GaltezoColor.lightGray else Color.White
    val textStyle = TextStyle(
        color = textColor,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = OpenSansFamily()
    )

    // With singleLine and ImeAction.Done, the keyboard shows a Done key instead of inserting a
    // newline, and pressing it clears focus.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged {
            // The handler is chained onto the caller's modifier. It reports true when the field
            // gains focus and false when it loses it, including when Done clears focus.
            focusListener(it.isFocused)
        },
        textStyle = textStyle,
        singleLine = true,
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            },
        ),
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Done
        ),
        cursorBrush = SolidColor(GaltezoColor.primaryColor),
        // Rounded background with the leading icon, and the hint shown while the text is empty
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .background(GaltezoColor.neutral85, RoundedCornerShape(8.dp))
                    .padding(start = 8.dp, end = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // With no icon, a 16dp spacer fills the slot instead. The text box below is padded
                // 24dp from the start in either case, so the text begins 32dp in, counting the 8dp
                // outer padding.
                leadingIcon?.let {
                    it()
                } ?: Spacer(modifier = Modifier.size(16.dp))

                Box(
                    modifier = Modifier.padding(start = 24.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The hint and the inner text field are stacked in the same Box, so the hint
                    // sits under the cursor and disappears once the first character is typed.
                    if (value.text.isEmpty()) {
                        hint()
                    }
                    innerTextField()
                }
            }
        }
    )
}


/**
 * The leadingIcon lambda is empty but not null, so no spacer is placed and the icon slot draws
 * nothing.
 */
@Preview(showBackground = true)
@Composable
private fun GaltezoTextField_IconPreview() {
    val mock = remember {
        mutableStateOf("")
    }
    GaltezoTextField(
        input = Binding({ mock.value }, { mock.value = it }),
        hint = { },
        leadingIcon = {

        },
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * A null leadingIcon takes the spacer path.
 */
@Preview(showBackground = true)
@Composable
private fun GaltezoTextField_OnlyTextPreview() {
    val mock = remember {
        mutableStateOf("")
    }
    GaltezoTextField(
        input = Binding({ mock.value }, { mock.value = it }),
        hint = { },
        leadingIcon = null,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * The value stays "" and onValueChange does nothing. When text is typed, the String overload
 * stores the edit, but shownValue copies the text back to "", so the field always shows only the
 * hint.
 */
@Preview
@Composable
fun GaltezoTextFieldPreview() {
    Column {
        // Variant with a leading search icon; the icon has no content description.
        GaltezoTextField(
            value = "",
            hint = {
                Text(
                    text = "Hint",
                    style = GaltezoNunitoNormalTextStyle(GaltezoColor.neutral30, 12.sp)
                )
            },
            onValueChange = {},
            leadingIcon = {
                Icon(
                    imageVector = Icons.Rounded.Search,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = GaltezoColor.neutral30
                )
            }
        )

        // Same field without leadingIcon, to compare the layout when that slot is left out.
        GaltezoTextField(
            value = "",
            hint = {
                Text(
                    text = "Hint",
                    style = GaltezoNunitoNormalTextStyle(GaltezoColor.neutral30, 12.sp)
                )
            },
            onValueChange = {},
        )
    }
}
