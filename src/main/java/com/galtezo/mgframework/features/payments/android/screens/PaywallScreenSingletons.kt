/*
 * Keeps the paywall screen's composable lambdas as shared values on one object. snackbarHost hands
 * the given SnackbarHostState to a SnackbarHost that draws each entry with errorSnackbar, and
 * closeIcon draws the rounded Close icon.
 */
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
     * Passes only the snackbar's message on, so any action label in the data is not drawn.
     */
    val errorSnackbar: @Composable (SnackbarData) -> Unit = {
        ErrorSnackbar(it.message);
    }

    /**
     * Every snackbar this host shows is drawn by errorSnackbar, so all messages look like error
     * snackbars.
     */
    val snackbarHost: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(hostState=it, snackbar=PaywallScreenSingletons.errorSnackbar);
    }

    /**
     * The null content description leaves this icon without a spoken label for accessibility
     * services.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.Close, null);
    }
}
