/*
 * Groups the environment object of each feature (card lists, players, tools, paywall, auth,
 * subscription, settings and leaderboard) into one value, so a single object can carry every
 * dependency set the app's features need.
 */
package app.galtezo.axie.infinity.common.root.ourRedux

import app.galtezo.axie.infinity.common.cardlist.mvi.CardListEnvironment
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListEnvironment
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardEnvironment
import app.galtezo.axie.infinity.common.playerlist.PlayerListEnvironment
import app.galtezo.axie.infinity.common.settings.SettingsEnvironment

import com.galtezo.mgframework.features.auth.core.AuthEnvironment
import com.galtezo.mgframework.features.auth.core.PaywallEnvironment
import com.galtezo.mgframework.features.auth.core.SubscriptionEnvironment

/**
 * Being a data class, it gets value equality and copy(), so one feature's environment can be
 * swapped, as in tests, without rebuilding the others.
 */
data class AppEnvironment(
    val cardListEnvironment: CardListEnvironment,
    val originCardListEnvironment: OriginCardListEnvironment,
    val playerListEnvironment: PlayerListEnvironment,
    val toolsEnvironment: ToolsEnvironment,
    val paywallEnvironment: PaywallEnvironment,
    val authEnvironment: AuthEnvironment,
    val subscriptionEnvironment: SubscriptionEnvironment,
    val settingsEnvironment: SettingsEnvironment,
    val leaderboardEnvironment: LeaderboardEnvironment
)
