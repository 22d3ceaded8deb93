package com.galtezo.mgframework.features.auth.android.screens

import android.content.Context
import androidx.compose.material.ScaffoldState
import cafe.adriel.voyager.navigator.Navigator
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.EmailSentStatus
import com.galtezo.mgframework.features.auth.resources.MR

/**
 * A sent mail replaces the sign-in page with the email-sent page, so going back leaves the flow
 * instead of returning to the form. A failed send shows the error, then clears it.
 */
@Suppress("FunctionName")
internal suspend fun SignInEmailSentEffect(
    viewStore: ViewStore<AuthState, AuthAction>,
    scaffoldState: ScaffoldState,
    context: Context,
    navigator: Navigator?,
    appIcon: Int,
) {
    when (viewStore.state.emailSentStatus) {
        is EmailSentStatus.Sent -> navigator?.replace(EmailSentScreen(appIcon))
        EmailSentStatus.Error -> {
            scaffoldState.snackbarHostState.showSnackbar(context.getString(MR.strings.SignIn_Email_Error.resourceId))
            viewStore.send(AuthAction.EmailSentStatusChanged(EmailSentStatus.NotSent))
        }
        else -> {}
    }
}
