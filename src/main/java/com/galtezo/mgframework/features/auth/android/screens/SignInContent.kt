/*
 * Stateless body of the sign-in page, driven by an auth ViewStore. It reads email and
 * emailSentStatus from the state and sends EmailChanged and SendEmailLink. The Google button and
 * the two terms links only call the callbacks passed in. The padding it receives is the Scaffold's
 * inner padding. The trigger goes into every SendEmailLink, so the later email sign-in event can
 * name the screen it started from.
 */
package com.galtezo.mgframework.features.auth.android.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.designSystem.bindeable.TextField
import com.galtezo.mgframework.compose.designSystem.components.buttons.ButtonSize
import com.galtezo.mgframework.compose.designSystem.components.buttons.FullWidthFilledButton
import com.galtezo.mgframework.compose.designSystem.components.buttons.OutlinedButton
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.sRegularBody
import com.galtezo.mgframework.compose.designSystem.tokens.xlHeader
import com.galtezo.mgframework.compose.designSystem.tokens.xxsRegularBody
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.EmailSentStatus
import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents
import com.galtezo.mgframework.features.auth.resources.MR

/**
 * Annotation tags marking the two link spans in the terms line. Each is used both as tag and as
 * value, and the click handler matches on the tag.
 */
private const val TERMS_TAG = "terms"
private const val PRIVACY_TAG = "privacy"

/**
 * Logo and message, the Google button, the email field with its button, and the terms line.
 */
@Composable
@Suppress("LongParameterList")
internal fun SignInContent(
    onClickTerms: () -> Unit,
    onClickPrivacy: () -> Unit,
    appIcon: Int,
    onClickGoogle: () -> Unit,
    viewStore: ViewStore<AuthState, AuthAction>,
    focusManager: FocusManager,
    trigger: AuthEvents.Trigger,
    it: PaddingValues,
) {
    // Shared by the keyboard's Send key and the button. Focus is cleared first, so the text field
    // loses focus before the request goes out.
    val sendEmailLink = {
        focusManager.clearFocus()
        viewStore.send(AuthAction.SendEmailLink(trigger))
    }
    // Scaffold insets are applied before the 16dp side margin. Vertical scroll keeps the lower
    // controls reachable on short screens or with the keyboard open.
    Column(
        modifier = Modifier
            .padding(it)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(appIcon),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
        )
        Text(
            text = stringResource(MR.strings.SignIn_MainMessage.resourceId),
            style = MaterialTheme.typography.xlHeader,
            textAlign = TextAlign.Center,
        )
        OutlinedButton(
            onClick = onClickGoogle,
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
        ) {
            // Padding applied after size sits inside the 24dp box, so the logo is drawn in a
            // 16dp-wide area, leaving 8dp of gap before the label.
            Image(
                painter = painterResource(MR.images.google.drawableResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp).padding(end = 8.dp),
            )
            Text(stringResource(MR.strings.SignIn_Google_Button.resourceId))
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Divider(modifier = Modifier.weight(1f), color = GaltezoColors.neutral70)
            Text(
                text = stringResource(MR.strings.SignIn_Email_Separator.resourceId),
                style = MaterialTheme.typography.sRegularBody.copy(color = GaltezoColors.neutral30),
            )
            Divider(modifier = Modifier.weight(1f), color = GaltezoColors.neutral70)
        }
        // The binding reads state.email and sends EmailChanged on each edit, so the store holds
        // the address SendEmailLink will mail to. The keyboard's Send key calls sendEmailLink
        // directly.
        TextField(
            value = viewStore.binding({ state -> state.email }, AuthAction::EmailChanged),
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(MR.strings.SignIn_Email_Placeholder.resourceId)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { sendEmailLink() }),
            singleLine = true,
        )
        // While the mail is being sent the button shows progress and does nothing.
        FullWidthFilledButton(
            onClick = { if (viewStore.state.emailSentStatus != EmailSentStatus.Sending) sendEmailLink() },
            size = ButtonSize.Large,
        ) {
            // Because emailSentStatus is read here, the button swaps its label for a spinner when
            // the store moves to Sending, and back again when it moves on.
            if (viewStore.state.emailSentStatus == EmailSentStatus.Sending) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = GaltezoColors.textPrimaryAlt)
            } else {
                Text(stringResource(MR.strings.SignIn_Email_Button.resourceId), style = ButtonSize.Large.textStyle)
            }
        }
        SignInTerms(onClickTerms, onClickPrivacy)
    }
}

/**
 * Terms line with two tappable link phrases: the annotated string tags each phrase, and a tap is
 * mapped back to the tag under it.
 */
@Composable
private fun SignInTerms(onClickTerms: () -> Unit, onClickPrivacy: () -> Unit) {
    val linkStyle = SpanStyle(color = MaterialTheme.colors.primary)
    // Built in reading order: first part, terms link, second part, privacy link. Each link is a
    // styled span wrapped in its own annotation.
    val text = buildAnnotatedString {
        append(stringResource(MR.strings.SignIn_Terms_FirstPart.resourceId))
        // push opens an annotation that covers everything appended until pop, so only the link
        // phrase carries the tag. Without pop, the following text would carry the tag too.
        pushStringAnnotation(TERMS_TAG, TERMS_TAG)
        withStyle(linkStyle) { append(stringResource(MR.strings.SignIn_Terms_TermsAndConditions.resourceId)) }
        pop()
        append(stringResource(MR.strings.SignIn_Terms_SecondPart.resourceId))
        pushStringAnnotation(PRIVACY_TAG, PRIVACY_TAG)
        withStyle(linkStyle) { append(stringResource(MR.strings.SignIn_Terms_PrivacyPolicy.resourceId)) }
        pop()
    }
    // offset is the index of the tapped character, and getStringAnnotations(offset, offset)
    // returns the annotations spanning that index. A tap on plain text finds none and does
    // nothing, while a tap inside the privacy phrase finds the privacy annotation and calls
    // onClickPrivacy.
    ClickableText(
        text = text,
        style = MaterialTheme.typography.xxsRegularBody.copy(color = GaltezoColors.neutral30, textAlign = TextAlign.Center),
    ) { offset ->
        text.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
            when (annotation.tag) {
                TERMS_TAG -> onClickTerms()
                PRIVACY_TAG -> onClickPrivacy()
            }
        }
    }
}
