package com.galtezo.mgframework.features.payments.android.screens

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable

import com.galtezo.mgframework.compose.designSystem.components.snackbars.ErrorSnackbar

internal object PaywallScreenSingletons {
    /**
     * Only the message text is passed on; any action label is not shown.
     */
    val lambda1: @Composable (SnackbarData) -> Unit = {
        ErrorSnackbar(it.message);
    }

    /**
     * Every snackbar this host shows is drawn by lambda1, so all messages look like error
     * snackbars.
     */
    val lambda2: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(hostState=it, snackbar=PaywallScreenSingletons.lambda1);
    }

    val lambda3: @Composable () -> Unit = {
        Icon(Icons.Rounded.Close, null);
    }
}
