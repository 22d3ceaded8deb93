/*
 * Composable error-state views that show either a warning icon over a message, or an image over
 * centered text and a full-width action button. Each view has a String overload that builds the
 * layout and a StringResource overload that turns its resources into text and then calls the
 * String overload. Because of this, any layout change needs to be made only in the String
 * versions. The two previews at the end render the String versions with sample text.
 */
package app.galtezo.axie.infinity.modules.compose.commonviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle

import com.galtezo.mgframework.compose.designSystem.components.buttons.ButtonSize
import com.galtezo.mgframework.compose.designSystem.components.buttons.FullWidthFilledButton
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody

import dev.icerock.moko.resources.StringResource

/**
 * Places the icon above the message in a Column, centered horizontally with 16dp between them. The
 * caller's modifier is applied only to the Column, so the caller controls outside size, padding
 * and placement.
 */
@Composable
fun GenericErrorView(
    message: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon warning
        Icon(
            painter = painterResource(MR.images.warning.drawableResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MR.colors.warning.color.toComposeColor(),
        )

        // The text color is fixed to white no matter what the theme is. No textAlign is set, so a
        // message that wraps stays aligned to the start inside its own centered box.
        Text(
            text = message,
            style = GaltezoNunitoBoldTextStyle(
                color = Color.White,
                fontSize = 15.sp,
            ),
        )
    }
}

/**
 * Reads the text through Compose's stringResource using the resource id, then delegates, so this
 * overload draws exactly what the String overload draws.
 */
@Composable
fun GenericErrorView(
    stringResource: StringResource,
    modifier: Modifier = Modifier
) {
    GenericErrorView(
        stringResource(stringResource.resourceId),
        modifier
    )
}


@Composable
fun ConfusedAxieGenericErrorView(
    message: String,
    buttonText: String,
    onClickButton: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Uses the same column spacing and centering as GenericErrorView, but the image height is
    // fixed at 96dp and the text is center-aligned.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription leaves the image unnamed for accessibility services, so screen
        // readers announce only the message and the button.
        Image(
            painter = MR.images.axie_not_found.rememberImageResource(),
            contentDescription = null,
            modifier = Modifier
                .height(96.dp),
        )
        Text(
            text = message,
            style = MaterialTheme.typography.xsBoldBody,
            color = Color.White,
            textAlign = TextAlign.Center,
        )

        // Each tap calls onClickButton directly; this view keeps no state, so all error handling
        // stays with the caller.
        FullWidthFilledButton(
            onClick = onClickButton,
            text = buttonText,
            size = ButtonSize.Large,
        )
    }
}

@Composable
fun ConfusedAxieGenericErrorView(
    message: StringResource,
    buttonText: StringResource,
    onClickButton: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Runs both message and buttonText through getStringResource before delegating, so the two
    // strings come from the same source.
    ConfusedAxieGenericErrorView(
        getStringResource(message),
        getStringResource(buttonText),
        onClickButton,
        modifier
    )
}


@Preview
@Composable
private fun GenericErrorView_Preview() {
    GenericErrorView("We couldn't retrieve your Axies")
}

@Preview
@Composable
private fun ConfusedAxieGenericErrorView_Preview() {
    // onClickButton is given as an empty lambda because the preview only needs to draw the button.
    ConfusedAxieGenericErrorView(
        "We couldn't find any guild with that name.",
        "Add a guild on Questhub",
        onClickButton = {},
    )
}
