/*
 * Holds the app's whole state in one immutable AppState and exposes each feature's view of it
 * through Lens values built from a get and a set function. Feature code reads its local state
 * through a lens's get and hands back a changed copy through its set, which returns a new AppState
 * via copy. Simple lenses map one field directly. Composite lenses (tools, paywall, settings,
 * leaderboard) assemble a view from several fields and write back only the fields that view owns.
 */
package app.galtezo.axie.infinity.common.root.ourRedux

import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListState
import app.galtezo.axie.infinity.common.damagecalculator.domain.ProfileAxies
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.common.leaderboard.PartialLeaderboardState
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.common.root.navigation.AppInternalRoutes
import app.galtezo.axie.infinity.common.settings.PartialSettingsState
import app.galtezo.axie.infinity.common.settings.SettingsState
import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.PartialPaywallState
import com.galtezo.mgframework.features.auth.core.PaywallState
import com.galtezo.mgframework.features.auth.core.SubscriptionState

/**
 * Every field has a default, so AppState() is a complete starting state that opens on the Home
 * route. Partial* fields store only a feature's own data. Values that feature shares with others
 * are merged in by its lens.
 */
data class AppState(
    val route: AppInternalRoutes = AppInternalRoutes.Home(),
    val cardList: CardListState = CardListState(),
    val originCardList: OriginCardListState = OriginCardListState(),
    val playerList: PlayerListState = PlayerListState(),
    val tools: PartialToolsState = PartialToolsState(),
    val authState: AuthState = AuthState(),
    val subscriptionState: SubscriptionState = SubscriptionState(),
    val paywall: PartialPaywallState = PartialPaywallState(),
    val settings: PartialSettingsState = PartialSettingsState(),
    val leaderboard: PartialLeaderboardState = PartialLeaderboardState(),
) {

    companion object {

        /**
         * Builds the same all-defaults state as calling the constructor with no arguments.
         */
        fun newState(): AppState = AppState(
        )

        /**
         * Each lens is a property getter, so every access creates a new Lens instance; none is
         * cached.
         */
        val cardList: Lens<AppState, CardListState>
            get() = Lens(
                get = { globalState -> globalState.cardList },
                set = { globalState, localState -> globalState.copy(cardList = localState) }
            )

        val originCardList: Lens<AppState, OriginCardListState>
            get() = Lens(
                get = { globalState -> globalState.originCardList },
                set = { globalState, localState -> globalState.copy(originCardList = localState) }
            )

        /**
         * The leaderboard and tools lenses also read playerList, so changes written through this
         * lens show up in their next get.
         */
        val playerList: Lens<AppState, PlayerListState>
            get() = Lens(
                get = { globalState -> globalState.playerList },
                set = { globalState, localState ->
                    globalState.copy(playerList = localState)
                }
            )

        /**
         * The field is named subscriptionState while the lens is named subscription; the paywall
         * and settings lenses read isSubscriptionActive from this same field.
         */
        val subscription: Lens<AppState, SubscriptionState>
            get() = Lens(
                get = { globalState -> globalState.subscriptionState },
                set = { globalState, localState ->
                    globalState.copy(
                        subscriptionState = localState,
                    )
                }
            )

        /**
         * The get walks linked profile → filled profile → overview. If any step yields null, or
         * the overview's axies is null, profileAxies becomes ProfileNotLinked. For example, a
         * filled linked profile whose overview holds a list of axies gives Linked(list). The set
         * stores only localState.toPartialState() into tools and never writes playerList, so
         * profile axies flow into the tools view but not back out.
         */
        val tools: Lens<AppState, ToolsState>
            get() = Lens(
                get = { globalState ->
                    ToolsState(
                        // Axies of the linked profile's overview, if a filled profile is linked
                        profileAxies = PlayerListState.linkedProfile
                            .plus(ProfileState.filledProfile)
                            .plus(FilledProfileState.overview)
                            .extract(globalState.playerList)?.axies?.let { ProfileAxies.Linked(it) }
                            ?: ProfileAxies.ProfileNotLinked,
                        currentRoute = globalState.tools.currentRoute,
                        energyCalculator = globalState.tools.energyCalculator,
                        damageCalculator = globalState.tools.damageCalculator,
                    )
                },
                set = { globalState, localState ->
                    globalState.copy(
                        tools = localState.toPartialState()
                    )
                }
            )

        /**
         * Login state and subscription status stay in authState and subscriptionState, and the set
         * writes them back there. It copies the existing authState and subscriptionState, so their
         * other fields are kept. Offerings, purchaseError, funnelId and trigger go into the
         * paywall partial via toPartialState.
         */
        val paywall: Lens<AppState, PaywallState>
            get() =
                Lens(
                    get = { globalState ->
                        PaywallState(
                            offerings = globalState.paywall.offerings,
                            purchaseError = globalState.paywall.purchaseError,
                            isSubscriptionActive = globalState.subscriptionState.isSubscriptionActive,
                            loginState = globalState.authState.loggedInState,
                            funnelId = globalState.paywall.funnelId,
                            trigger = globalState.paywall.trigger
                        )
                    },
                    set = { globalState, localState ->
                        globalState.copy(
                            authState = globalState.authState.copy(loggedInState = localState.loginState),
                            subscriptionState = globalState.subscriptionState.copy(isSubscriptionActive = localState.isSubscriptionActive),
                            paywall = localState.toPartialState()
                        )
                    }
                )

        /**
         * Passes the whole AuthState through unchanged, so it also sees the loggedInState that the
         * paywall lens writes.
         */
        val authState: Lens<AppState, AuthState>
            get() =
                Lens(
                    get = { globalState ->
                        globalState.authState
                    },
                    set = { globalState, localState ->
                        globalState.copy(authState = localState)
                    }
                )

        /**
         * loggedInState and isSubscriptionActive are read from the auth and subscription fields.
         * The set stores only settingsState.toPartialState() into settings and leaves those two
         * source fields untouched. The view's route is stored as settingsRoute in the partial.
         */
        val settings: Lens<AppState, SettingsState>
            get() =
                Lens(
                    get = { globalState ->
                        SettingsState(
                            appLanguage = globalState.settings.appLanguage,
                            autoLockDisabled = globalState.settings.autoLockDisabled,
                            route = globalState.settings.settingsRoute,
                            loggedInState = globalState.authState.loggedInState,
                            isSubscriptionActive = globalState.subscriptionState.isSubscriptionActive
                        )
                    },
                    set = { partialAppState, settingsState ->
                        partialAppState.copy(settings = settingsState.toPartialState())
                    }
                )

        /**
         * linkedPlayerInfo uses the same linked-profile chain as the tools lens and is null when
         * no filled profile is linked. favoritePlayers comes from playerList. The set writes only
         * the leaderboard partial, so both of those values are read-only here.
         */
        val leaderboard: Lens<AppState, LeaderboardState>
            get() =
                Lens(
                    get = { globalState ->
                        LeaderboardState(
                            linkedPlayerInfo = PlayerListState.linkedProfile
                                .plus(ProfileState.filledProfile)
                                .plus(FilledProfileState.overview)
                                .extract(globalState.playerList)?.playerInfo,
                            favoritePlayers = globalState.playerList.favoritePlayers,
                            guilds = globalState.leaderboard.guilds,
                            sortingBy = globalState.leaderboard.sortingBy,
                            searchInput = globalState.leaderboard.searchInput,
                            route = globalState.leaderboard.route
                        )
                    },
                    set = { globalState, localState ->
                        globalState.copy(leaderboard = localState.toPartialState())
                    }
                )
    }
}
