/*
 * Voyager screen shown once the sign-in link has been mailed; SignInEmailSentEffect puts it in
 * place of the sign-in page with replace. It reads nothing from the auth store. appIcon is its
 * only input, and its two actions are popping the navigator and launching an email app.
 */
package com.galtezo.mgframework.features.auth.android.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.compose.designSystem.components.buttons.ButtonSize
import com.galtezo.mgframework.compose.designSystem.components.buttons.FullWidthFilledButton
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.sRegularBody
import com.galtezo.mgframework.compose.designSystem.tokens.xlHeader
import com.galtezo.mgframework.features.auth.resources.MR

/**
 * Tells the user to open the mailed link; the button opens their email app.
 */
internal class EmailSentScreen(private val appIcon: Int) : Screen {
    /**
     * Voyager calls Content while this screen is the navigator's current one.
     */
    @Composable
    override fun Content() {
        val context = LocalContext.current
        // Null outside a Voyager Navigator, in which case the close tap does nothing.
        val navigator = LocalNavigator.current
        // The close icon pops this screen. Since this screen replaced the sign-in page, popping
        // leaves the sign-in flow rather than returning to the form.
        Scaffold(topBar = { SignInTopBar(onBackNavigation = { navigator?.pop() }) }) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Decorative images carry no content description, so screen readers skip them; the
                // 64dp app icon matches its size on the sign-in page.
                Image(painterResource(appIcon), contentDescription = null, modifier = Modifier.size(64.dp))
                Image(painterResource(MR.images.link.drawableResId), contentDescription = null, modifier = Modifier.size(48.dp))
                Text(
                    text = stringResource(MR.strings.EmailSent_Title.resourceId),
                    style = MaterialTheme.typography.xlHeader,
                    textAlign = TextAlign.Center,
                )
                // Both body strings form one centred block, joined by a newline so the second part
                // starts on its own line.
                Text(
                    text = stringResource(MR.strings.EmailSent_Body_First.resourceId) + "\n" +
                        stringResource(MR.strings.EmailSent_Body_Second.resourceId),
                    style = MaterialTheme.typography.sRegularBody.copy(color = GaltezoColors.neutral30),
                    textAlign = TextAlign.Center,
                )
                // ACTION_MAIN with CATEGORY_APP_EMAIL asks the system for the main screen of an
                // email app, not a compose window.
                FullWidthFilledButton(
                    onClick = {
                        val intent = Intent(Intent.ACTION_MAIN)
                            .addCategory(Intent.CATEGORY_APP_EMAIL)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Without an email app the tap does nothing.
                        try {
                            // FLAG_ACTIVITY_NEW_TASK starts the email app as its own task instead
                            // of stacking it on this app's back stack.
                            context.startActivity(intent)
                        } catch (_: ActivityNotFoundException) {
                        }
                    },
                    text = stringResource(MR.strings.EmailSent_Button.resourceId),
                    size = ButtonSize.Large,
                )
            }
        }
    }
}
