/*
 * Builds the profile screen for a player whose profile is filled. A screen class ties a store to
 * navigation and the lifecycle, and a shared Page composable lays out a scaffold with a collapsing
 * header, a pager-driven tab row and confirmation dialogs. State flows from the Store through
 * WithViewStore into the body and dialogs, and user choices return to the same store as actions.
 * Dialog visibility and the header scroll offset are kept in remembered local values inside Page,
 * not in the store. Smaller composables draw the tabs, the clipboard snackbar, the name rows and a
 * generic dialog, and a preview feeds Page a store with a fixed fake environment.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi

import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.commonviews.BackAndTitleTopAppBar
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.sections.LocalInnerPadding

import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.player.domain.models.SLPSummary
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport
import app.galtezo.axie.infinity.common.profile.analytics.AxieDetailOrigin
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.ProfileInternalRoute
import app.galtezo.axie.infinity.common.profile.domain.reducer
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.AppRatingsAndroid
import app.galtezo.axie.infinity.common.ratings.AppRatingsManager
import app.galtezo.axie.infinity.common.ratings.production
import app.galtezo.axie.infinity.common.settings.FakeSettings
import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager
import app.galtezo.axie.infinity.common.share.ShareEnvironment
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.fakeData.PlayerAxieObjectMother
import app.galtezo.axie.infinity.modules.fakeData.PlayerInfoObjectMother
import app.galtezo.axie.infinity.sections.tools.energycalculator.GaltezoRateDialog
import com.badoo.reaktive.observable.observableOfError
import com.badoo.reaktive.scheduler.createIoScheduler
import com.badoo.reaktive.scheduler.createMainScheduler
import com.badoo.reaktive.scheduler.Scheduler
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.russhwolf.settings.coroutines.toFlowSettings
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider
import dev.icerock.moko.resources.StringResource
import kotlin.Pair
import kotlin.Result
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class HomeFilledProfilePage(
    @Transient private val store: Store<FilledProfileState, FilledProfileAction>,
    @Transient private val navBinding: Binding<Boolean>
) : BackNavigationBindingScreen(navBinding, { popUntilRoot() }) {

    // Starts the initial loading, ties ratio observation to the screen lifecycle, and gives Page a
    // top bar and an unlink callback that both leave through goBack.
    @Composable
    override fun PageView() {
        // The navigator may be null, so both back callbacks below check it before calling goBack.
        val navController = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current
        // Keyed on Unit, this runs once when PageView enters composition and asks for the first
        // page of matches. It does not run again on recomposition, only after PageView leaves and
        // re-enters composition.
        LaunchedEffect(key1 = Unit) {
            store.send(FilledProfileAction.MatchesList(MatchesListAction.LoadNextPage))
        }
        // Starting and stopping the SLP-to-USD ratio observation are paired with the screen's
        // start and dispose. Without the dispose side, the observation would keep running after
        // the screen is gone.
        LifecycleEffect(
            onStarted = {
                store.send(FilledProfileAction.ProfileOverview(ProfileOverviewAction.StartObservingSlpToUsdRatio))
            },
            onDisposed = {
                store.send(FilledProfileAction.ProfileOverview(ProfileOverviewAction.StopObservingSlpToUsdRatio))
            }
        )
        Page(
            store = store,
            topBar = {
                val title = getStringResource(resource = MR.strings.homeProfile_Title)
                BackAndTitleTopAppBar(
                    title = title,
                    onNavigateUp = { if (navController != null) goBack(navController) }
                )
            },
            values = innerPadding,
            // Unlinked, the profile is gone: back to the list, which shows the empty profile
            onUnlink = { if (navController != null) goBack(navController) }
        )
    }

}

/**
 * Lays out the filled profile for a given store and is shared by the screen and the preview. The
 * caller supplies the top bar, the outer padding used to lift the snackbar, and the step to run
 * after an unlink is confirmed, which does nothing by default.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun Page(
    store: Store<FilledProfileState, FilledProfileAction>,
    topBar: @Composable () -> Unit,
    values: PaddingValues,
    onUnlink: () -> Unit = {}
) {
    val scaffoldState = rememberScaffoldState()
    val clipboardManager = LocalClipboardManager.current
    // Dialog visibility is kept locally with remember, not in the store. Each dialog further down
    // is shown while its flag is true.
    val confirmUnlinkDialogState = remember { mutableStateOf(false) }
    val confirmDeleteGuildState = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // A title's position in this list is its tab index. The pager starts at
    // store.currentState.route.index, so route indices are expected to line up with this order:
    // Overview first, MatchStats second.
    val tabTitles = listOf(
        MR.strings.homeFilledProfile_Tab_Overview,
        MR.strings.homeFilledProfile_Tab_MatchStats
    )
    val pagerState = rememberPagerState(initialPage = store.currentState.route.index)
    // The expanded header is 248dp without a guild and 272dp with one, a difference of 24dp. The
    // value is read from store.currentState when Page is composed, not from the observed view
    // state.
    val initialFullHeaderHeight: Dp = if (store.currentState.playerInfo.guild == null) {
        248.dp
    } else {
        272.dp
    }
    // Height the header keeps in its reduced form. It is passed, together with its pixel value, to
    // PageBody.
    val initialHeaderHeight = 152.dp
    // The scroll callback works in pixels, so both heights are converted. At density 2.0, 248dp
    // becomes 496px and 152dp becomes 304px.
    val initialFullHeaderHeightPx: Float = with(LocalDensity.current) {
        initialFullHeaderHeight.toPx()
    }
    val initialHeaderHeightPx: Float = with(LocalDensity.current) {
        initialHeaderHeight.toPx()
    }
    // Header offset in pixels. Zero means fully expanded, and negative values move the header up,
    // down to minus the full header height.
    val headerOffsetHeightPx = remember { mutableStateOf(0f) }
    // Collapses the header while the content scrolls, keeping the offset between -fullHeight and 0
    val nestedScrollConnection = remember {
        // Created once with no remember keys, so it keeps the pixel bound from the first
        // composition even if a later guild change alters the full height.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Worked example with a 496px full header: an offset of -480 plus a drag of -50
                // gives -530, which is clamped to -496. An offset of -30 plus +100 gives 70, which
                // is clamped to 0.
                val newOffset = headerOffsetHeightPx.value + available.y
                headerOffsetHeightPx.value = newOffset.coerceIn(-initialFullHeaderHeightPx, 0f)
                // Returning zero consumes nothing, so the child content still receives the whole
                // scroll delta and moves along with the header.
                return Offset.Zero
            }
        }
    }

    // Inside this block, state is read through viewStore. The guild deletion and ratings callbacks
    // also receive the raw store.
    WithViewStore(store, removeDuplicates = true) { val viewStore = this
        // Keyed on the route, so each route change cancels the running effect and starts a new
        // one. The new effect builds a PageScrollEffect from the pager state and the view store
        // and invokes it at once.
        LaunchedEffect(viewStore.state.route) {
            PageScrollEffect(pagerState = pagerState, store = viewStore)()
        }

        // PageBody returns a function of the scaffold padding and is called with it immediately.
        // The body gets the scaffold's own innerPadding, while the outer values padding is used
        // only for the snackbar.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { topBar() },
            snackbarHost = { snackbarHostState ->
                SnackbarHost(hostState = snackbarHostState) {
                    // The host content ignores the snackbar data, so any snackbar shown through
                    // scaffoldState appears as the clipboard feedback.
                    ClipboardFeedbackSnackbar(values = values)
                }
            },
            backgroundColor = GaltezoColor.backgroundColor,
            content = { innerPadding ->
                PageBody(
                    nestedScrollConnection = nestedScrollConnection,
                    withViewStore = viewStore,
                    tabTitles = tabTitles,
                    pagerState = pagerState,
                    headerOffsetHeightPxDelegate = headerOffsetHeightPx,
                    initialFullHeaderHeight = initialFullHeaderHeight,
                    initialHeaderHeight = initialHeaderHeight,
                    store = store,
                    confirmDeleteGuildStateDelegate = confirmDeleteGuildState,
                    confirmUnlinkDialogStateDelegate = confirmUnlinkDialogState,
                    clipboardManager = clipboardManager,
                    coroutineScope = coroutineScope,
                    scaffoldState = scaffoldState,
                    initialHeaderHeightPx = initialHeaderHeightPx
                )(innerPadding)
            }
        )

        // Confirming first runs ConfirmUnlinkAction with the view store and the flag, then calls
        // onUnlink, which navigates back when Page is shown by the screen. Cancelling or
        // dismissing only clears the flag.
        if (confirmUnlinkDialogState.value) {
            HomeDialog(
                title = stringResource(id = MR.strings.homeFilledProfile_UnlinkWallet_Title.resourceId),
                description = stringResource(
                    id = MR.strings.homeFilledProfile_UnlinkWallet_Message.resourceId
                ),
                confirmText = stringResource(
                    id = MR.strings.homeFilledProfile_UnlinkWallet_Unlink.resourceId
                ),
                dismissText = stringResource(
                    id = MR.strings.homeFilledProfile_UnlinkWallet_Cancel.resourceId
                ),
                confirmCallback = { ConfirmUnlinkAction(viewStore, confirmUnlinkDialogState)(); onUnlink() },
                dismissCallback = { confirmUnlinkDialogState.value = false }
            )
        }

        if (confirmDeleteGuildState.value) {
            // The guild is read from the current view state. If it is null, the title is formatted
            // with an empty name and ConfirmDeleteGuildAction still receives null.
            val guild = viewStore.state.playerInfo.guild

            // Unlike the unlink dialog, the confirm callback is passed as a function value rather
            // than called inside a lambda, and the description is left empty.
            HomeDialog(
                title = stringResource(
                    MR.strings.guildSearch_RemoveDialog_Title.resourceId,
                    guild?.name ?: ""
                ),
                description = "",
                confirmText = stringResource(
                    id = MR.strings.guildSearch_RemoveDialog_Confirm.resourceId
                ),
                dismissText = stringResource(
                    id = MR.strings.guildSearch_RemoveDialog_Cancel.resourceId
                ),
                confirmCallback = ConfirmDeleteGuildAction(guild, store, viewStore, confirmDeleteGuildState),
                dismissCallback = { confirmDeleteGuildState.value = false }
            )
        }

        // The rating dialog is driven by store state rather than a local flag. The LocalContext
        // must be a MainActivity, or the cast throws a ClassCastException. A new AppRatingsAndroid
        // is built on each recomposition while the dialog is shown.
        if (viewStore.state.appRatingsState.showAppRatings) {
            val activity: MainActivity = LocalContext.current as MainActivity
            val appRatingsPlatform = AppRatingsAndroid(activity)

            // Each of the four choices gets its own callback bound to store. Only the rate-now
            // action also receives the Android ratings platform.
            GaltezoRateDialog(
                rateNow = ShowAppRatingsAction(appRatingsPlatform, store),
                remindLater = AppRatingRemindLaterLambda(store),
                onDismiss = HideAppRatingsLambda(store),
                noThanks = AppRatingNoThanksLambda(store)
            )
        }
    }
}

/**
 * Tab row whose selected index is read and written through a Binding used as a delegated property.
 * The indicator follows the pager position instead of that index.
 */
@Composable
fun TabsRowView(
    tabIndexBinding: Binding<Int>,
    pagerState: PagerState,
    tabTitles: List<StringResource>,
    modifier: Modifier = Modifier
) {
    var tabIndex by tabIndexBinding

    // Bottom-centre alignment places the 0.5dp divider under the tabs. It is drawn first and the
    // TabRow background is transparent, so the line stays visible beneath the indicator.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        Box(
            modifier = Modifier
                .height(0.5.dp)
                .fillMaxWidth()
                .background(GaltezoColor.neutral60)
        )
        // pagerTabIndicatorOffset moves the indicator with the pager's scroll, so it slides during
        // a swipe before the tab index changes.
        TabRow(
            selectedTabIndex = tabIndex,
            backgroundColor = Color.Transparent,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    color = GaltezoColor.primaryColor
                )
            }
        ) {
            // A tap only writes the index into the binding; this composable does not move the
            // pager itself. The selected tab's text is white and the others use neutral30.
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = tabIndex == index,
                    onClick = {
                        tabIndex = index
                    },
                    text = {
                        Text(
                            text = stringResource(id = title.resourceId),
                            style = GaltezoBoldTextStyle(
                                color = if (tabIndex == index) {
                                    Color.White
                                } else {
                                    GaltezoColor.neutral30
                                },
                                fontSize = 14.sp
                            )
                        )
                    }
                )
            }
        }
    }
}

/**
 * The bottom padding adds 8dp to the caller's bottom padding. For example, a 56dp bottom inset
 * places the snackbar 64dp above the bottom.
 */
@Composable
fun ClipboardFeedbackSnackbar(
    values: PaddingValues = PaddingValues(),
    modifier: Modifier = Modifier
) {
    Snackbar(
        modifier = modifier
            .padding(
                start = 8.dp,
                end = 8.dp,
                bottom = values.calculateBottomPadding() + 8.dp
            ),
        backgroundColor = GaltezoColor.primaryColor
    ) {
        copiedToClipboardFeedback()
    }
}

/**
 * Name row for a profile without a guild. It opens its own view store on the given store, so it
 * reads state separately from the caller.
 */
@Composable
fun ProfileNameAndAddGuildView(
    playerInfo: PlayerInfo,
    store: Store<FilledProfileState, FilledProfileAction>
) = WithViewStore(store) { val viewStore = this
    // The background comes before both paddings, so the neutral90 fill also covers the padded
    // area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(GaltezoColor.neutral90)
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1f gives the name the leftover width. A long name is then cut to one line
        // with an ellipsis instead of crowding out the guild search link.
        Text(
            modifier = Modifier.weight(1f),

            text = playerInfo.name,
            style = GaltezoNunitoBoldTextStyle(fontSize = 23.5.sp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The guild search link is shown only when itsMyself is true. Its binding is taken from
        // the view state without sending an action, GuildSearchToggle receives navigation
        // requests, and the destination is built from the player and the store.
        if (viewStore.state.itsMyself) {
            NavigationLink(
                binding = viewStore.actionlessBinding(GuildSearchStateGetter),
                onNavigate = GuildSearchToggle(viewStore),
                destination = GuildSearchPageBuilder(playerInfo, store),
                content = guildSearchLink
            )
        }
    }
}

/**
 * Name row with the player's guild. The guild name and the logo both call removeGuildClick. Unlike
 * the other row, its items are aligned to the top.
 */
@Composable
fun ProfileNameAndGuildInfoView(playerInfo: PlayerInfo, removeGuildClick: () -> Unit) {
    val guild = playerInfo.guild
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(GaltezoColor.neutral90)
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column {
            Text(
                text = playerInfo.name,
                style = GaltezoNunitoBoldTextStyle(fontSize = 23.5.sp)
            )

            // When there is no guild, only the player name is shown and nothing in the row is
            // clickable.
            if (guild != null) {
                Text(
                    modifier = Modifier.clickable(onClick = removeGuildClick),
                    text = guild.name,
                    style = GaltezoNunitoBoldTextStyle(
                        color = GaltezoColor.neutral30,
                        fontSize = 17.5.sp
                    )
                )
            }
        }

        // The logo appears only when both the guild and its URL are present. This check is what
        // makes the !! below hold.
        if (guild?.logoUrl != null) {
            RemoteImage(
                url = guild.logoUrl!!,
                modifier = Modifier
                    .size(56.dp)
                    .clickable(onClick = removeGuildClick),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Generic two-button alert. The dismiss button and any outside or back dismissal both call
 * dismissCallback. The confirm button does not close the dialog on its own, so the caller's flag
 * decides whether it stays shown.
 */
@Composable
fun HomeDialog(
    title: String,
    description: String,
    confirmText: String,
    dismissText: String,
    confirmCallback: () -> Unit,
    dismissCallback: () -> Unit
) {
    AlertDialog(
        onDismissRequest = dismissCallback,
        confirmButton = {
            TextButton(onClick = confirmCallback) {
                Text(text = confirmText)
            }
        },
        dismissButton = {
            TextButton(onClick = dismissCallback) {
                Text(text = dismissText)
            }
        },
        title = {
            Text(
                text = title,
                style = GaltezoBoldTextStyle(color = Color.White, fontSize = 15.sp)
            )
        },
        text = {
            Text(
                text = description,
                style = GaltezoNormalTextStyle(color = Color.White, fontSize = 15.sp)
            )
        },
        backgroundColor = GaltezoColor.neutral85
    )
}

/**
 * Runs Page with a real Store and reducer but a fixed environment. The player data is fixed, the
 * axie list holds three copies of one axie, and the ratio is always 0.04. Axie details, the SLP
 * summary, matches and the report all fail, tracking calls do nothing, and guild calls return
 * Effect.none().
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview
@Composable
fun HomeFilledProfilePage_Preview() {
    // The state starts from a player with an SLP claim available, two positional flags and the
    // Overview route. onUnlink keeps its empty default, so confirming an unlink in the preview
    // does not navigate.
    Page(
        store = Store(
            initialState = FilledProfileState(
                PlayerInfoObjectMother.playerSlpClaimAvailable,
                true,
                false,
                ProfileInternalRoute.FilledProfile.Overview()
            ),
            reducer = FilledProfileState.reducer,
            environment = object : FilledProfileEnvironment {
                override val ioScheduler: Scheduler = createIoScheduler()
                override val mainScheduler: Scheduler = createMainScheduler()

                override fun getPlayerInfo(walletAddress: String): Effect<PlayerInfo> {
                    return Effect(PlayerInfoObjectMother.playerSlpClaimAvailable)
                }

                // Owner lookups delegate to getPlayerInfo, so any owner id yields the same fixed
                // player.
                override fun getAxieOwner(ownerId: String): Effect<PlayerInfo> {
                    return getPlayerInfo(walletAddress = ownerId)
                }

                override fun getPlayerAxies(walletAddress: String): Effect<List<PlayerAxieBasics>> {
                    return Effect(
                        listOf(
                            PlayerAxieObjectMother.plantito,
                            PlayerAxieObjectMother.plantito,
                            PlayerAxieObjectMother.plantito
                        )
                    )
                }

                override fun getAxieDetails(axieId: String): Effect<AxieInfoBasics> {
                    // Fails at once, so the preview shows how the reducer handles a failed axie
                    // details load; getSlpSummary and getMatches below behave the same way.
                    return observableOfError<Nothing>(Exception()).eraseToEffect()
                }

                override fun getSlpSummary(playerInfo: PlayerInfo): Effect<SLPSummary> {
                    return observableOfError<Nothing>(Exception()).eraseToEffect()
                }

                override fun observeSlpToUsdRatio(): Effect<Float> {
                    return Effect(0.04f)
                }

                override fun getMatches(wallet: String, from: Int, size: Int): Effect<Pair<List<Match>, MatchesSummary>> {
                    return observableOfError<Nothing>(Exception()).eraseToEffect()
                }

                override fun trackOpenReport(
                    walletId: String,
                    name: String,
                    count: Int
                ) {

                }

                // Always returns a failed Result, so the report path is only ever exercised with
                // an error.
                override suspend fun fetchReport(wallet: String): Result<PlayerPerformanceReport> {
                    return Result.failure(exception = Exception())
                }

                override fun trackDidTapAxieDetails(
                    axieId: String,
                    axieOwner: String,
                    axieName: String,
                    didShowRecovery: Boolean,
                    from: AxieDetailOrigin
                ) {

                }

                override fun trackDidUnlinkGameProfile(playerInfo: PlayerInfo) {

                }

                override fun trackProfileProperty(property: String?) {

                }

                override fun searchGuild(query: String): Effect<List<AxieGuild>> {
                    return Effect.none()
                }

                override fun setPlayerGuild(
                    walletAddress: String,
                    guild: AxieGuild
                ): Effect<Unit> {
                    return Effect.none()
                }

                override fun deletePlayerGuild(
                    walletAddress: String,
                    guild: AxieGuild
                ): Effect<Unit> {
                    return Effect.none()
                }

                override fun trackGuildProperty(property: String?) {
                }

                override fun trackGuildLinked(guild: AxieGuild) {
                }

                override fun trackUnlinkGuild(guild: AxieGuild) {
                }

                // The ratings environment uses an analytics provider with an empty provider list
                // and settings backed by FakeSettings, with the system clock for time.
                override val appRatingEnvironment: AppRatingEnvironment = AppRatingEnvironment.production(
                    tracker = RootAnalyticsProvider(
                        providers = listOf()
                    ),
                    appRatingsManager = AppRatingsManager(
                        appRatingsSettingsManager = AppRatingsSettingsManager(
                            settings = FakeSettings().toFlowSettings(),
                            json = Json,
                            clock = Clock.System
                        )
                    )
                )

                override val shareEnvironment: ShareEnvironment = PreviewShareEnvironment()
            }
        ),
        values = PaddingValues(),
        topBar = emptyProfileToolbar
    )
}
