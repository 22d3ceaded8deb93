/*
 * Shows the detail screen for one axie, driven by a store whose state may be null. The screen
 * class narrows that store to a non-null state with IfStore and hands it to Page, together with
 * the outer padding and a back action built from the current navigator. Page sends a fetch action
 * while the state is not Loaded and lays out a header, about section and stats inside a scrolling
 * Scaffold. Sections that need loaded data read a second store derived from the first and narrowed
 * to the Loaded case. Copy actions share one path: write to the clipboard, then show a feedback
 * snackbar.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailAction
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailState
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.analytics.AxieDetailOrigin
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailEnvironment
import app.galtezo.axie.infinity.common.profile.domain.reducer
import app.galtezo.axie.infinity.modules.compose.commonviews.BackAndTitleTopAppBar
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.fakeData.PlayerAxieObjectMother
import app.galtezo.axie.infinity.modules.fakeData.PlayerInfoObjectMother
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.ClipboardFeedbackSnackbar
import com.badoo.reaktive.observable.observableOfError
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.compose.architecture.WithViewStore
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.launch

@ExperimentalAnimationApi
@ExperimentalFoundationApi
class AxieDetailPage(
    private val axieId: String,
    @Transient private val store: Store<AxieDetailState?, AxieDetailAction>,
    navigationEnabledBinding: Binding<Boolean>
) : BackNavigationBindingScreen(navigationEnabledBinding) {
    
    /**
     * The axie id is part of the key, so detail pages for different axies get distinct keys and
     * two pages for the same id share one.
     */
    override val key: String
        get() = "AxieDetailPage - $axieId"
    
    @Composable
    override fun PageView() {
        // The navigator may be null; in that case navigateUp does nothing.
        val navigator = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current
        
        // The store's state type is nullable, so Page is rendered only through IfStore, which
        // hands over a store typed with a non-null state.
        IfStore(store, content = { store ->
            Page(
                store = store,
                innerPadding = innerPadding,
                navigateUp = {
                    navigator?.let { goBack(it) }
                }
            )
        })
    }
}

/**
 * Builds the detail layout from a store holding a non-null state; it works for Loading and Loaded
 * states alike and adds the Loaded-only sections through a derived store.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@Composable
fun Page(
    store: Store<AxieDetailState, AxieDetailAction>,
    innerPadding: PaddingValues = PaddingValues(),
    navigateUp: () -> Unit
) {
    // These are remembered across recompositions, so snackbar launches, scroll position and
    // scaffold state survive state updates from the store.
    val coroutineScope = rememberCoroutineScope()
    val clipboard = LocalClipboardManager.current
    val uriHandler = LocalUriHandler.current
    val scrollState = rememberScrollState()
    val scaffoldState = rememberScaffoldState()

    // Fetch the details only while they aren't loaded yet
    if (store.currentState !is AxieDetailState.Loaded) {
        // Keyed on Unit, the fetch is sent once while this branch stays in composition, not again
        // on every recomposition.
        LaunchedEffect(Unit) {
            store.send(AxieDetailAction.FetchAxieDetails)
        }
    }

    // Dialog visibility is local UI state rather than store state; the stats tooltip sets it to
    // true, and dismissing the dialog or pressing its button sets it back to false.
    var tooltipPotentialPointsVisible by remember { mutableStateOf(value = false) }

    // The receiver is bound to viewStore so the nested Scaffold lambdas can read viewStore.state
    // without clashing with their own receivers.
    WithViewStore(store) { val viewStore = this
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                BackAndTitleTopAppBar(
                    title = viewStore.state.playerAxie.name,
                    onNavigateUp = navigateUp
                )
            },
            snackbarHost = {
                SnackbarHost(it) {
                    // The snackbar content comes from ClipboardFeedbackSnackbar rather than from
                    // the message, so every copy action calls showSnackbar with an empty string
                    // just to trigger it.
                    ClipboardFeedbackSnackbar(values = innerPadding)
                }
            },
            backgroundColor = GaltezoColor.neutral90
        ) { _ ->
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Copying the id writes it to the clipboard and then shows the snackbar in a
                // coroutine, since showSnackbar suspends. Viewing on the marketplace opens a URL
                // ending in the id, so id 123 opens .../axie/123.
                AxieDetailHeaderView(
                    playerAxie = viewStore.state.playerAxie,
                    onCopyAxieId = {
                        clipboard.setText(AnnotatedString(it))
                        coroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar("") }
                    },
                    onViewOnMarketplace = {
                        uriHandler.openUri("https://marketplace.axieinfinity.com/axie/${it}")
                    },
                    modifier = Modifier
                        .padding(bottom = 7.5.dp)
                        .padding(horizontal = 16.dp)
                )

                // Separates the header from the padded sections below; the divider itself has no
                // horizontal padding, so it spans the full width.
                Divider(color = GaltezoColor.neutral60)

                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Wallet address copies follow the same clipboard-then-snackbar path as the
                    // header.
                    AxieDetailAboutView(
                        owner = viewStore.state.axieOwner,
                        playerAxie = viewStore.state.playerAxie,
                        onCopyWalletAddress = {
                            clipboard.setText(AnnotatedString(it))
                            coroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar("") }
                        }
                    )

                    // The stats pager appears only when playerAxie is a PlayerAxie; any other
                    // value skips it.
                    if (viewStore.state.playerAxie is PlayerAxie) {
                        AxieDetailsStatsPagerView(
                            playerAxie = viewStore.state.playerAxie as PlayerAxie,
                            onTooltipClick = { tooltipPotentialPointsVisible = true },
                        )
                    }

                    // The derived store maps any non-Loaded state to null, so this block is
                    // composed only after the details have loaded.
                    IfStore(
                        store.derived {
                            it as? AxieDetailState.Loaded
                        }
                    , content = { loadedStore ->
                        val axieInfo = loadedStore.currentState.axieInfo

                        if (axieInfo is AxieInfo) {
                            // Body parts and abilities need an AxieInfo value, while the parents
                            // view is shown for every Loaded state.
                            AxieDetailBodyPartsView(axieInfo = axieInfo)

                            AxieAbilitiesPagerView(loadedStore)
                        }

                        AxieDetailParentsView(loadedStore) {
                            // Parent ids copy through the same clipboard and snackbar path.
                            clipboard.setText(AnnotatedString(it))
                            coroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar("") }
                        }
                    })
                }

                // The Scaffold's own content padding is ignored, so this spacer adds the outer
                // bottom inset to let the last section scroll clear of the bottom bar.
                Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding()))
            }

            // Both dismissing the dialog and pressing its button clear the flag, which removes the
            // dialog from composition.
            if (tooltipPotentialPointsVisible) {
                AlertDialog(
                    onDismissRequest = { tooltipPotentialPointsVisible = false },
                    confirmButton = {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            Button(onClick = { tooltipPotentialPointsVisible = false }) {
                                Text(text = stringResource(MR.strings.action_got_it))
                            }
                        }
                    },
                    title = {
                        Text(
                            text = stringResource(MR.strings.description_axie_potential_points_tutorial)
                        )
                    }
                )
            }
        }
    }
}

/**
 * Preview that starts the store in a Loading state built from fake axie and owner data.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@Composable
private fun AxieDetailPage_Preview() {
    val playerAxie = PlayerAxieObjectMother.plantito
    val axieOwner = PlayerInfoObjectMother.playerSlpClaimAvailable

    // Both environment fetches return error effects and tracking does nothing, so the preview
    // never reaches a Loaded state.
    val store = Store(
        initialState = AxieDetailState.Loading(
            walletId = "Beowulf",
            axie = playerAxie,
            owner = axieOwner
        ),
        reducer = AxieDetailState.reducer,
        environment = object : AxieDetailEnvironment {
            override fun getAxieDetails(axieId: String): Effect<AxieInfoBasics> {
                return observableOfError<AxieInfoBasics>(Exception()).eraseToEffect()
            }

            override fun getAxieOwner(ownerId: String): Effect<PlayerInfo> {
                return observableOfError<PlayerInfo>(Exception()).eraseToEffect()
            }

            override fun trackDidTapAxieDetails(
                axieId: String,
                axieOwner: String,
                axieName: String,
                isOwner: Boolean,
                from: AxieDetailOrigin
            ) { }
        }
    )

    // Back navigation is a no-op in the preview.
    Page(store) { }
}
