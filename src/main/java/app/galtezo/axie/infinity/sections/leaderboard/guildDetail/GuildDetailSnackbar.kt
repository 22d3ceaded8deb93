/*
 * Supplies the snackbar host for the guild detail screen; it is built from the screen's inner
 * padding and view store, then invoked with a SnackbarHostState. Each time a snackbar is composed,
 * it reads showingError from the store. Any non-null value shows the same fixed no-linked-profile
 * error, so only null versus non-null matters. When showingError is null, the host's queued
 * message is shown.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.stringResource

import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.designSystem.components.snackbars.ErrorSnackbar

internal class GuildDetailSnackbar(
    private val innerPadding: PaddingValues,
    private val store: ViewStore<GuildDetailState, GuildDetailAction>
) : @Composable (SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(snackbarHostState: SnackbarHostState) {
        // Both padding modifiers apply in turn: 16 dp on each side, then the screen's bottom
        // inset, so snackbars sit above that inset.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .padding(bottom = innerPadding.calculateBottomPadding()),
            snackbar = {
                val showingError = store.state.showingError
                if (showingError != null) {
                    // An error in the state takes precedence. While it is set, the host's own
                    // message data is not rendered.
                    ErrorSnackbar(MR.strings.guildDetail_Error_NoLinkedProfile.stringResource)
                } else {
                    // The message data the host is currently showing.
                    Snackbar(it)
                }
            }
        )
    }
}
