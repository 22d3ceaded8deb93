/*
 * Builds the app's root screen: a bottom sheet navigator wraps a tab navigator, whose Scaffold
 * shows the current tab above a bottom bar. The bottom bar holds an ad banner, shown only without
 * an active subscription, and a navigation bar. The starting tab comes from the store's route
 * through the tab extension. A tab tap switches the local tab navigator and also sends a
 * SetNavigation action to the store. On launch, the activity intent is checked and can open the
 * paywall sheet.
 */
package app.galtezo.axie.infinity.sections

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.common.root.navigation.AppInternalRoutes
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.extensions.checkIntentPaywall
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.sections.cards.CardListTab
import app.galtezo.axie.infinity.sections.home.HomeTab
import app.galtezo.axie.infinity.sections.leaderboard.LeaderboardTab
import app.galtezo.axie.infinity.sections.paywall.PaywallPage
import app.galtezo.axie.infinity.sections.paywall.analytics.PaywallTrigger
import app.galtezo.axie.infinity.sections.tools.ToolsTab

import cafe.adriel.voyager.navigator.tab.CurrentTab
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator

import com.russhwolf.settings.ExperimentalSettingsApi
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.tokens.sBoldBody
import com.galtezo.mgframework.compose.navigation.BottomSheetNavigator

import androidx.compose.material.ModalBottomSheetValue

import unnamed.GaltezoAdView

/**
 * Maps each route to its tab; since the when has no else, these four cases must cover every route.
 * Home and Tools are matched with is because they carry arguments, while Cards and Leaderboard are
 * single values compared by equality.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
private val AppInternalRoutes.tab: Tab
    get() = when (this) {
        is AppInternalRoutes.Home -> HomeTab
        AppInternalRoutes.Cards -> CardListTab
        is AppInternalRoutes.Tools -> ToolsTab
        AppInternalRoutes.Leaderboard -> LeaderboardTab
    }

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalSettingsApi
@Composable
fun RootPage() {
    // The store comes from Hilt, scoped to the nearest ViewModel owner, so recompositions reuse
    // the same instance.
    val store: RootViewStore = hiltViewModel()
    val context = LocalContext.current
    WithViewStore(
        store,
    ) {
        BottomSheetNavigator(
            scrimColor = MaterialTheme.colors.background.copy(alpha = 0.32f),
            sheetShape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            ),
            sheetBackgroundColor = GaltezoColor.neutral85,
            // The sheet never settles in the half-expanded state
            onClose = {
                it != ModalBottomSheetValue.HalfExpanded
            }
        ) { bottomSheetNavigator ->
            LaunchedEffect(key1 = store) {
                (context as MainActivity).intent.checkIntentPaywall {
                    // The effect is keyed on store, so it runs when the page first composes, not
                    // on each recomposition. If the intent asks for the paywall, the sheet opens
                    // fully expanded with the bonuses overlay trigger.
                    bottomSheetNavigator.show(
                        PaywallPage(PaywallTrigger.BonusesDamageOverlay),
                        ModalBottomSheetValue.Expanded
                    )
                }
            }
            // The starting tab is derived from the stored route, e.g. a Tools route with any
            // sub-route maps to ToolsTab.
            TabNavigator(state.appState.route.tab) { tabNavigation ->
                Scaffold(
                    backgroundColor = GaltezoColor.neutral90,
                    bottomBar = {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Ad banner is shown only without an active subscription
                            if (state.appState.subscriptionState.isSubscriptionActive.not())
                                // The banner row has a fixed 50dp height, so the bottom bar is
                                // 50dp taller whenever the subscription is inactive.
                                Row(
                                    modifier = Modifier.background(Color.Black)
                                        .fillMaxWidth()
                                        .requiredHeight(50.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // The ad view is placed at the top of the black row and
                                    // centred horizontally.
                                    GaltezoAdView()
                                }
                            // The list order sets the left-to-right order of the navigation items.
                            GaltezoBottomNavigation(
                                items = listOf(
                                    HomeTab,
                                    CardListTab,
                                    ToolsTab,
                                    LeaderboardTab
                                )
                            ) { tab ->
                                when (tab) {
                                    // The Home route keeps the tag of the player list's current
                                    // route, or null when that route is null.
                                    HomeTab -> AppInternalRoutes.Home(state.appState.playerList.route?.tag)
                                    CardListTab -> AppInternalRoutes.Cards
                                    // The Tools route carries the tools section's current
                                    // sub-route so the stored route keeps it.
                                    ToolsTab -> AppInternalRoutes.Tools(state.appState.tools.currentRoute)
                                    LeaderboardTab -> AppInternalRoutes.Leaderboard
                                    else -> null
                                }?.let {
                                    // Any tab not listed maps to null, and the ?.let then skips
                                    // sending, so only the four known tabs update the store.
                                    send(
                                        AndroidAppAction.RootAction(
                                            AppAction.SetNavigation(
                                                it
                                            )
                                        )
                                    )
                                }
                            }
                        }

                    },
                    content = { innerPadding ->
                        CompositionLocalProvider(LocalInnerPadding provides innerPadding) {
                            // Tabs read the Scaffold's inner padding through LocalInnerPadding, so
                            // their content can leave room for the bottom bar.
                            CurrentTab()
                        }
                    }
                )
            }
        }
    }
}

/**
 * Draws a bottom navigation bar with one item per tab and reports each tapped tab to onChangeTab.
 */
@Composable
private fun GaltezoBottomNavigation(
    items: List<Tab>,
    onChangeTab: (Tab) -> Unit
) {
    BottomNavigation(
        backgroundColor = GaltezoColor.backgroundColor,
        contentColor = GaltezoColor.lightGray
    ) {
        // Each item reads the tab navigator from LocalTabNavigator, so this bar must be composed
        // inside a TabNavigator.
        items.forEach { tab -> TabNavigationItem(tab, onChangeTab) }
    }
}

@Composable
private fun RowScope.TabNavigationItem(tab: Tab, onChangeTab: (Tab) -> Unit) {
    val tabNavigator = LocalTabNavigator.current

    // An item is selected when it equals the navigator's current tab. A click first switches the
    // tab locally, then passes it to the callback. The icon uses !!, so every tab must define an
    // icon, and its title serves as both label and content description.
    BottomNavigationItem(
        selected = tabNavigator.current == tab,
        onClick = {
            tabNavigator.current = tab
            onChangeTab(tab)
        },
        icon = { Icon(painter = tab.options.icon!!, contentDescription = tab.options.title) },
        alwaysShowLabel = true,
        label =
        { Text(text = tab.options.title, style = MaterialTheme.typography.sBoldBody.copy(fontSize = 9.sp)) },
        selectedContentColor = GaltezoColor.primaryColor,
        unselectedContentColor = GaltezoColor.lightGray,
    )
}

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview
@Composable
private fun GaltezoBottomNavigation_Preview() {
    // Previews the bar with a single tab and a callback that ignores taps.
    GaltezoBottomNavigation(listOf(CardListTab)) { _ -> }
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview
@Composable
private fun RootPage_Preview() {
    // Previews the whole root page with its store, navigators and bottom bar.
    RootPage()
}
