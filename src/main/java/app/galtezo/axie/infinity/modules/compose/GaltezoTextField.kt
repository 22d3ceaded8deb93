package app.galtezo.axie.infinity.modules.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle

@Preview
@Composable
fun GaltezoTextFieldPreview() {
    // Column stacks both variants so they render together in one preview.
    Column {
        // Variant with a trailing search icon; the icon has no content description.
        GaltezoTextField(
            placeHolder = {
                Text(
                    text = "Hint",
                    style = GaltezoNunitoNormalTextStyle(GaltezoColor.neutral30, 12.sp)
                )
            },
            onValueChange = {},
            galtezoTextFieldSize = GaltezoTextFieldSize.Normal,
            trailingContent = {
                Icon(
                    imageVector = Icons.Rounded.Search,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = GaltezoColor.neutral30
                )
            }
        )

        // Same field without trailingContent, to compare the layout when that slot is left out.
        GaltezoTextField(
            placeHolder = {
                Text(
                    text = "Hint",
                    style = GaltezoNunitoNormalTextStyle(GaltezoColor.neutral30, 12.sp)
                )
            },
            onValueChange = {},
            galtezoTextFieldSize = GaltezoTextFieldSize.Normal
        )
    }
}
