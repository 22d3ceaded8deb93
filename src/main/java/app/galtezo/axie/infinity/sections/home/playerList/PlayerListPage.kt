/*
 * Builds the home tab's player list screen: a scaffold with a settings action in the top bar, then
 * a search-player link, the linked profile header, a divider and the favorites list.
 * PlayerListPage gets a HomeViewStore from Hilt and the inner padding from a composition local,
 * and hands both to Page, which accepts any store of PlayerListState and PlayerListAction. Page
 * narrows the store to the linked profile with a Lens and Prism pair and keeps two pieces of local
 * dialog state. It sends the unlink and remove-favorite actions only after the user confirms in an
 * alert dialog, and copying a wallet address raises a clipboard feedback snackbar.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import app.galtezo.axie.infinity.sections.home.HomeViewStore
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.core.screen.Screen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.utils.binding
import app.galtezo.axie.infinity.sections.home.playerList.search.SearchPlayerPage
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.ClipboardFeedbackSnackbar
import app.galtezo.axie.infinity.sections.settings.SettingsPage
import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.architecture.isPresent
import com.galtezo.mgframework.compose.designSystem.components.buttons.TextButton
import com.galtezo.mgframework.compose.navigation.NavigationLink
import kotlinx.coroutines.launch

/**
 * The experimental opt-in markers are repeated on the screen because Page carries them, and a
 * caller of an opted-in function must itself opt in or propagate the requirement.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class PlayerListPage : Screen {
    @Composable
    override fun Content() {
        // Resolved through Hilt's view-model lookup instead of being constructed here, so
        // recomposition does not create a fresh store each time.
        val viewModel: HomeViewStore = hiltViewModel()
        // Padding supplied by an enclosing layout through LocalInnerPadding; Page forwards it to
        // the snackbar and the favorites list.
        val innerPadding: PaddingValues = LocalInnerPadding.current
        Page(viewModel, innerPadding)
    }
}

/**
 * Takes a plain Store so a preview can drive it without Hilt; innerPadding falls back to zero when
 * the caller gives none.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun Page(
    store: Store<PlayerListState, PlayerListAction>,
    innerPadding: PaddingValues = PaddingValues(0.dp),
) {
    // The scope is tied to this composition and cancelled when Page leaves it; it launches the
    // suspending showSnackbar call from the non-suspending copy callback.
    val coroutineScope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current
    // Shared by the Scaffold and the copy callback, so a snackbar requested from the callback
    // appears in this scaffold's host.
    val scaffoldState = rememberScaffoldState()

    // Local UI state, not store state: true while the unlink confirmation dialog should be shown.
    val showUnlinkConfirmation = remember { mutableStateOf(false) }
    // Holds the player waiting for removal confirmation; null means no dialog is shown, and the
    // held player supplies the wallet address sent on confirm.
    val removePlayerFromFavoritesConfirmation = remember { mutableStateOf<PlayerInfo?>(null) }

    // WithViewStore makes the view store the receiver, which is why the top bar and the dialog
    // callbacks refer to it as this@WithViewStore.
    WithViewStore(store) {

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                HomeSettingsTopBar(this@WithViewStore)
            },
            snackbarHost = { state ->
                SnackbarHost(state) {
                    // The content lambda ignores the snackbar data and always draws the clipboard
                    // feedback, so each snackbar from this host looks the same whatever message
                    // was passed.
                    ClipboardFeedbackSnackbar(
                        innerPadding,
                    )
                }
            },
            backgroundColor = GaltezoColor.neutral90,
            content = { _ ->

                Column(
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                    horizontalAlignment = Alignment.Start,
                ) {

                    /////////// Search player
                    NavigationLink(
                        destination = { SearchPlayerPage(store) },
                        content = {
                            Text("Search player")
                        }
                    )

                    //////////// Linked Profile

                    // Scopes the store down to the linked profile's state and actions
                    val profileStore = store.derived(
                        Lens(
                            { it: PlayerListState -> it.linkedProfileState },
                            { source: PlayerListState, focus: ProfileState ->
                                source.copy(linkedProfileState = focus)
                            },
                        ),
                        Prism(
                            { it: ProfileAction -> PlayerListAction.LinkedProfile(it) },
                            { action: PlayerListAction -> (action as? PlayerListAction.LinkedProfile)?.action },
                        ),
                    )

                    // Copies the address first, then requests the feedback snackbar; the copy
                    // happens even if the snackbar is delayed.
                    val copyWalletToClipboard: (String) -> Unit = { walletAddress: String ->
                        clipboardManager.setText(AnnotatedString(walletAddress))

                        coroutineScope.launch {
                            // showSnackbar suspends until the snackbar is dismissed, which is why
                            // it runs in a launched coroutine; its message is never displayed
                            // because the host's content ignores it.
                            scaffoldState.snackbarHostState
                                .showSnackbar("")
                        }
                    }

                    // The header gets the narrowed profile store, the copy callback and an unlink
                    // callback that only opens the confirmation dialog; the unlink action itself
                    // is sent from the dialog.
                    LinkedProfileHeaderView(
                        profileStore,
                        copyWalletToClipboard,
                        { showUnlinkConfirmation.value = true },
                        modifier = Modifier
                            .padding(top = 18.dp, bottom = 16.dp)
                            .padding(horizontal = 16.dp),
                    )

                    // A full-width line, 1 dp high, separating the linked profile header from the
                    // favorites list.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(GaltezoColor.neutral60)
                    )

                    /////////// Favorites player list
                    FavoritePlayersListView(
                        store,
                        { playerInfo -> removePlayerFromFavoritesConfirmation.value = playerInfo },
                        innerPadding = innerPadding,
                    )
                }

                if (showUnlinkConfirmation.value) {
                    // Drawn only while the flag is true; the dialog writes false through the
                    // binding on dismiss, cancel or confirm, and that hides it on the next
                    // recomposition.
                    UnlinkProfileAlertDialog(
                        showUnlinkConfirmation.binding,
                    ) {
                        // The unlink action is wrapped twice, first in FilledProfile and then in
                        // LinkedProfile, which is the path the derived profile store's Prism
                        // unwraps.
                        this@WithViewStore.send(
                            PlayerListAction.LinkedProfile(
                                ProfileAction.FilledProfile(
                                    FilledProfileAction.UnlinkWallet
                                )
                            )
                        )
                    }
                }

                if (removePlayerFromFavoritesConfirmation.value != null) {
                    // isPresent adapts the nullable pending-player holder to the Boolean binding
                    // the dialog expects.
                    RemoveFavoritePlayerAlertDialog(
                        removePlayerFromFavoritesConfirmation.binding.isPresent(),
                    ) {
                        // The !! depends on order: the remove dialog calls onConfirm before it
                        // writes its open binding, so the pending player is still set when this
                        // runs.
                        this@WithViewStore.send(
                            PlayerListAction.RemoveFromFavorites(removePlayerFromFavoritesConfirmation.value!!.walletAddress)
                        )
                    }
                }
            },
        )
    }
}

/**
 * Each way out of this dialog (tapping outside, Cancel or Unlink) writes false to the binding, so
 * the caller stops drawing it.
 */
@Composable
private fun UnlinkProfileAlertDialog(
    isDialogOpen: Binding<Boolean>,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = {
            isDialogOpen.value = false
        },
        confirmButton = {
            TextButton(
                {
                    isDialogOpen.value = false
                    // Here the dialog closes before the callback runs, which is safe because the
                    // unlink callback reads no dialog state.
                    onConfirm()
                }
            ) {
                Text("Unlink")
            }
        },
        dismissButton = {
            TextButton(
                {
                    isDialogOpen.value = false
                }
            ) {
                Text("Cancel")
            }
        },
        title = {
            Text("Unlink Account")
        },
        text = { Text("Are you sure you want to unlink your Axie Infinity account?") },
        backgroundColor = GaltezoColor.neutral85,
    )
}

/**
 * Same layout as the unlink dialog, except that confirm runs the callback before closing, because
 * the caller reads the pending player inside it.
 */
@Composable
private fun RemoveFavoritePlayerAlertDialog(
    isDialogOpen: Binding<Boolean>,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = {
            isDialogOpen.value = false
        },
        confirmButton = {
            TextButton(
                {
                    onConfirm()
                    // Written only after onConfirm returns; swapping these two lines could clear
                    // the pending player before the caller reads it.
                    isDialogOpen.value = false
                }
            ) {
                Text("Remove")
            }
        },
        dismissButton = {
            TextButton(
                {
                    isDialogOpen.value = false

                }
            ) {
                Text("Cancel")
            }
        },
        title = {
            Text("Remove From Favorites")
        },
        text = { Text("Are you sure you want to remove this player from your favorites list?") },
        backgroundColor = GaltezoColor.neutral85,
    )
}

/**
 * A flat, transparent top bar with no title whose only content is a settings icon linked to the
 * Settings route.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun HomeSettingsTopBar(
    store: ViewStore<PlayerListState, PlayerListAction>,
) {
    // The settings link is selected when the view store's route equals PlayerListRoute.Settings; a
    // change sends SetNavigation with the new route's tag, or null when the route is cleared.
    TopAppBar(
        title = { },
        modifier = Modifier
            .padding(end = 16.dp),
        actions = {
            NavigationLink(
                tag = PlayerListRoute.Settings,
                selection = store.binding(
                    { it.route },
                    { route -> PlayerListAction.SetNavigation(route?.tag) },
                ),
                destination = { nav ->
                    SettingsPage(nav)
                },
                content = {
                    Icon(Icons.Filled.Settings, null)
                }
            )
        },
        backgroundColor = Color.Transparent,
        contentColor = LocalContentColor.current,
        elevation = 0.dp,
    )
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
@Preview
private fun PlayerListPage_Preview() {
    // Renders Page against a standalone Store built from a default PlayerListState, so no Hilt
    // view model is needed, and innerPadding keeps its zero default.
    Page(
        Store(PlayerListState(), Reducer.empty(), Unit),
    )
}
