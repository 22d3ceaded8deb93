/*
 * Shows a rounded card with a close icon in its top-right corner, a title row, a three-part
 * description and an outlined button, all of its text resolved from string resources. The card
 * holds no state. Each tap goes to one of three callbacks: the close icon calls
 * closeMessageCallback, any tap on the description calls openOverlay, and the button row calls
 * openOnBoardingCallback. Only the middle, highlighted part of the description comes from the
 * caller, through overlayText.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor

import dev.icerock.moko.resources.StringResource

/**
 * Tapping close only calls the callback and nothing here hides the card, so removing it from
 * composition is up to the caller.
 */
@Composable
fun EnergyCalculatorOverlayMessageView(
    overlayText: StringResource,
    openOverlay: () -> Unit,
    openOnBoardingCallback: () -> Unit,
    closeMessageCallback: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = GaltezoColor.neutral85,
        border = BorderStroke(0.5.dp, GaltezoColor.gray)
    ) {
        // The Box stacks the close icon and the column in the same space. The icon is pinned
        // top-right by its own align modifier, while the column starts at the top-left.
        Box(contentAlignment = Alignment.TopStart) {
            // The modifier order matters: padding comes before size and clickable, so the tap
            // target is just the 20dp icon and not its 16dp margins.
            Image(
                rememberImageResource(MR.images.close),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).padding(top = 16.dp, end = 16.dp).size(20.dp).clickable {
                    closeMessageCallback()
                }
            )

            // Centring here places both the title row and the button row in the middle of the
            // card's width.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(modifier = Modifier.padding(top = 24.dp), verticalAlignment = Alignment.Top) {
                    Image(
                        rememberImageResource(MR.images.platform),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )

                    Text(
                        getStringResource(MR.strings.energyCalculator_OverlayMessage_Title),
                        modifier = Modifier.padding(start = 8.dp),
                        style = GaltezoNunitoBoldTextStyle(Color.White, 15.sp)
                    )
                }

                // The description is assembled as white text plus a space, then overlayText
                // underlined in the primary colour, then a space plus more white text.
                val description = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = Color.White
                        )
                    ) {
                        append(getStringResource(MR.strings.energyCalculator_OverlayMessage_Description_1))
                        append(" ")
                    }
                    // The annotation is never popped, so it covers every character appended after
                    // this point: the highlighted overlayText and the trailing white part. Its
                    // value is the button label string.
                    pushStringAnnotation(tag = "overlay", getStringResource(MR.strings.energyCalculator_OverlayMessage_Button))
                    withStyle(
                        SpanStyle(
                            color = GaltezoColor.primaryColor,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(getStringResource(overlayText))
                    }
                    withStyle(
                        SpanStyle(
                            color = Color.White
                        )
                    ) {
                        append(" ")
                        append(getStringResource(MR.strings.energyCalculator_OverlayMessage_Description_3))
                    }
                }

                // ClickableText passes onClick the character offset of the tap, which is used to
                // look up annotations at that single position.
                ClickableText(
                    text = description,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = GaltezoNunitoBoldTextStyle(Color.White, 15.sp).copy(textAlign = TextAlign.Center),
                    onClick = { position ->
                        // Any tap on the description opens the overlay, whether or not it hits the annotation
                        description
                            .getStringAnnotations(tag = "overlay", start = position, end = position)
                            .firstOrNull().let {
                                // let is called without a safe call, so its block also runs when
                                // firstOrNull returns null, which is why a tap outside the
                                // annotated range still reaches openOverlay.
                                openOverlay()
                            }
                    }
                )

                // The outer padding acts as a margin above and below. The border and clickable
                // come after it, so the outline and tap area wrap the inner 16dp by 10dp padding
                // and the content, but not that margin.
                Row(
                    modifier = Modifier.padding(top = 16.dp, bottom = 24.dp)
                        .border(
                            1.dp,
                            MR.colors.primaryColor.color.toComposeColor(),
                            RoundedCornerShape(8.dp)
                        )
                        .clickable {
                            openOnBoardingCallback()
                        }
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The tint uses the same primary colour as the border and label, so the icon
                    // matches them whatever colours the image file has.
                    Image(
                        rememberImageResource(MR.images.picture_in_picture),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        colorFilter = ColorFilter.tint(MR.colors.primaryColor.color.toComposeColor())
                    )

                    // The label uses the same string resource that was stored as the annotation
                    // value in the description.
                    Text(
                        getStringResource(MR.strings.energyCalculator_OverlayMessage_Button),
                        modifier = Modifier.padding(start = 8.dp),
                        style = GaltezoNunitoBoldTextStyle(MR.colors.primaryColor.color.toComposeColor(), 15.sp)
                    )
                }
            }
        }
    }
}
