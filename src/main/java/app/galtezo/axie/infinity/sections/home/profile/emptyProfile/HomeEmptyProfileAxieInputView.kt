/*
 * Builds the Compose input for typing an Axie ID on an empty profile and continuing from it. The
 * caller owns every piece of state: the axieId text binding, the route binding for the help sheet
 * and the playerAxie lookup result. HomeEmptyProfileAxieInputView passes them to AxieInputView,
 * which passes the text and lookup state on to AxieTextField. The playerAxie state drives the
 * visuals (spinner, label, border colour, axie image), while taps go back out through
 * onClickContinue and onClearInput. None of these composables keeps state of its own, so they
 * redraw from whatever the caller supplies.
 */
package app.galtezo.axie.infinity.sections.home.profile.emptyProfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.profile.domain.AxieByIdResource
import app.galtezo.axie.infinity.common.profile.domain.ProfileInternalRoute
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.compose.utils.PrefixTransformation
import app.galtezo.axie.infinity.modules.fakeData.AxieInfoObjectMother

import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.designSystem.bindeable.TextField
import com.galtezo.mgframework.compose.designSystem.tokens.poppins
import com.galtezo.mgframework.compose.navigation.SheetLink

/**
 * Stacks the ID input above a full-width continue button, 16dp apart. The button label depends
 * only on playerAxie: it shows the verifying text while a lookup is Loading and the continue text
 * otherwise.
 */
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun HomeEmptyProfileAxieInputView(
    // Axie
    playerAxie: AxieByIdResource,
    axieId: Binding<String>,
    route: Binding<ProfileInternalRoute.EmptyProfile?>,
    onClickContinue: () -> Unit,
    onClearInput: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The lambda only forwards to onClearInput, so it acts the same as passing the callback
        // directly.
        AxieInputView(route = route, axieId = axieId, playerAxie = playerAxie, onClearInput = { onClearInput() })

        // Button Continue
        Button(
            onClick = onClickContinue,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = GaltezoColor.primaryColor,
                disabledBackgroundColor = GaltezoColor.primaryColor,
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // While playerAxie is Loading, a 20dp spinner sits 8dp to the left of the label, in
            // the same colour as the label text. In every other state, the Row holds only the
            // Text.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Loading spinner
                if (playerAxie is AxieByIdResource.Loading) CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = GaltezoColor.backgroundColor,
                )

                // Both strings come from the shared MR resources through resourceId, so the text
                // follows the device locale.
                Text(
                    text = if (playerAxie == AxieByIdResource.Loading) stringResource(MR.strings.homeEmptyProfile_AxieInputVerifying.resourceId) else stringResource(MR.strings.homeEmptyProfile_AxieInputContinue.resourceId),
                    style = GaltezoNunitoBoldTextStyle(
                        color = GaltezoColor.backgroundColor,
                        fontSize = 15.sp,
                    ),
                )
            }
        }
    }
}

/**
 * Draws the header row (hashtag icon, title and help link) above the text field. The software
 * keyboard controller is read here so that opening the help sheet can hide the keyboard. It is
 * nullable, hence the safe call.
 */
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun AxieInputView(
    route: Binding<ProfileInternalRoute.EmptyProfile?>,
    axieId: Binding<String>,
    playerAxie: AxieByIdResource,
    onClearInput: () -> Unit,
) {
    // Keyboard controller
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The header items are 8dp apart and centred vertically on one line.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Icon
            Image(painter = painterResource(MR.images.hashtag.drawableResId), contentDescription = null)

            Text(
                text = stringResource(MR.strings.homeEmptyProfile_AxieInputTitle.resourceId),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppins,
                ),
            )

            // A weighted spacer takes up all the space left in the row, which pushes the help link
            // to the far right.
            Spacer(modifier = Modifier.weight(1f))

            // Help button
            SheetLink(
                selection = route,
                destination = {
                    keyboardController?.hide()
                    HomeEmptyProfileAxieInputHelpBottomSheet(it)
                },
                tag = ProfileInternalRoute.EmptyProfile.AxieInputHelpSheet,
                sheetValue = ModalBottomSheetValue.Expanded,
            ) {
                Text(
                    text = stringResource(MR.strings.homeEmptyProfile_AxieInputHelp.resourceId),
                    style = TextStyle(color = GaltezoColor.primaryColor, fontSize = 12.sp, fontFamily = poppins),
                )
            }
        }

        // Axie input
        AxieTextField(
            axieId = axieId,
            playerAxie = playerAxie,
            onClearInput = onClearInput,
        )
    }
}

/**
 * Renders the ID field from axieId and playerAxie. It never writes to axieId itself; typing
 * reaches the binding through the framework TextField. backgroundColor defaults to neutral85, and
 * a caller may override it.
 */
@Composable
fun AxieTextField(
    axieId: Binding<String>,
    playerAxie: AxieByIdResource,
    backgroundColor: Color = GaltezoColor.neutral85,
    onClearInput: () -> Unit,
) {
    // Focus manager
    val focusManager = LocalFocusManager.current

    // TextField
    TextField(
        modifier = Modifier
            .border(
                width = 2.dp,
                color = when (playerAxie) {
                    // A 2dp border is always applied. It uses the negative colour for
                    // NotFoundError, the positive colour for Loaded and transparent for other
                    // states, so the field keeps the same size across lookups.
                    AxieByIdResource.NotFoundError -> MR.colors.negative.color.toComposeColor()
                    is AxieByIdResource.Loaded -> MR.colors.positive.color.toComposeColor()
                    else -> Color.Transparent
                },
                shape = RoundedCornerShape(8.dp),
            )
            .fillMaxWidth(),
        value = axieId,
        textStyle = GaltezoNunitoNormalTextStyle(
            color = Color.White,
            fontSize = 15.sp,
        ),
        placeholder = {
            Text(text = stringResource(MR.strings.homeEmptyProfile_AxieInputPlaceholder.resourceId))
        },
        visualTransformation = when (axieId.value.isEmpty()) {
            true -> VisualTransformation.None
            false -> PrefixTransformation(
                prefix = "#",
            )
        },
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.White,
            backgroundColor = backgroundColor,
            cursorColor = GaltezoColor.primaryColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            placeholderColor = Color.Gray,
        ),
        shape = RoundedCornerShape(8.dp),
        trailingIcon = {
            Row(
                modifier = Modifier.padding(
                    end = when (playerAxie) {
                        is AxieByIdResource.Loaded -> 16.dp
                        else -> 0.dp
                    },
                ),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows the found axie's image only after a Loaded result, reading the URL from
                // the loaded axie info. The 1.5 scale enlarges the drawing without changing its
                // layout size: the 24dp height is drawn at 36dp and may spill past its box.
                if (playerAxie is AxieByIdResource.Loaded) {
                    RemoteImage(
                        modifier = Modifier
                            .requiredWidth(34.78.dp)
                            .height(24.dp)
                            .scale(1.5f),
                        url = playerAxie.axie.axieImageURL,
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                    )
                }

                // The clear icon appears only when text has been typed. Tapping it calls
                // onClearInput, and the caller must empty axieId, because nothing here changes the
                // binding.
                if (axieId.value.isNotEmpty()) Icon(
                    modifier = Modifier
                        .size(16.dp)
                        .clickable { onClearInput() },
                    painter = painterResource(MR.images.close.drawableResId),
                    tint = GaltezoColor.gray,
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * Renders the whole view in a Loaded state with the fake axie data, a fixed "333" ID and a null
 * route. As a result, the positive border, the axie image and the clear icon all appear together.
 */
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
private fun HomeEmptyProfileAxieInputView_Preview() {
    // Both callbacks are empty, so tapping Continue or the clear icon in this rendering has no
    // effect.
    HomeEmptyProfileAxieInputView(
        playerAxie = AxieByIdResource.Loaded(axie = AxieInfoObjectMother.plantito),
        axieId = Binding.constant("333"),
        route = Binding.constant(null),
        onClickContinue = {},
        onClearInput = {},
    )
}
