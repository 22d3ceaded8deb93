/*
 * Wraps each feature's actions in one sealed hierarchy, so a single top-level action type can
 * carry events from every feature, plus a case that holds a navigation route. The companion gives
 * each feature case a Prism built from two lambdas: the first wraps a feature action in its
 * AppAction case, and the second takes any AppAction and returns the inner feature action, or null
 * when the case does not match. SetNavigation is the only case with no prism.
 */
package app.galtezo.axie.infinity.common.root.ourRedux

import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.root.navigation.AppInternalRoutes
import app.galtezo.axie.infinity.common.settings.SettingsAction
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.PaywallAction
import com.galtezo.mgframework.features.auth.core.SubscriptionAction

/**
 * Because the class is sealed, a `when` over AppAction must cover all ten cases, so adding a case
 * forces every exhaustive `when` to handle it.
 */
sealed class AppAction {
    data class CardList(val action: CardListAction) : AppAction()
    data class OriginCardList(val action: OriginCardListAction) : AppAction()
    data class PlayerList(val action: PlayerListAction) : AppAction()

    data class Tools(val action: ToolsAction) : AppAction()
    data class Paywall(val action: PaywallAction) : AppAction()
    data class Auth(val action: AuthAction) : AppAction()
    data class Subscription(val action: SubscriptionAction) : AppAction()

    data class Settings(val action: SettingsAction) : AppAction()
    data class Leaderboard(val action: LeaderboardAction) : AppAction()
    /**
     * Carries a route value rather than a nested feature action.
     */
    data class SetNavigation(val route: AppInternalRoutes) : AppAction()

    // Each prism is built anew on every access.
    companion object {
        val cardList get() = Prism<AppAction, CardListAction>(
            { a: CardListAction -> AppAction.CardList(a) },
        ) { obj: AppAction -> (obj as? CardList)?.action }

        val originCardList get() = Prism<AppAction, OriginCardListAction>(
            { a: OriginCardListAction -> AppAction.OriginCardList(a) },
        ) { obj: AppAction -> (obj as? OriginCardList)?.action }

        val playerList get() = Prism<AppAction, PlayerListAction>(
            { a: PlayerListAction -> AppAction.PlayerList(a) },
        ) { obj: AppAction -> (obj as? PlayerList)?.action }

        val tools get() = Prism<AppAction, ToolsAction>(
            { a: ToolsAction -> AppAction.Tools(a) },
        ) { obj: AppAction -> (obj as? Tools)?.action }

        val paywall get() = Prism<AppAction, PaywallAction>(
            { a: PaywallAction -> AppAction.Paywall(a) },
        ) { obj: AppAction -> (obj as? Paywall)?.action }
        val auth get() = Prism<AppAction, AuthAction>(
            { a: AuthAction -> AppAction.Auth(a) },
        ) { obj: AppAction -> (obj as? Auth)?.action }
        val subscription get() = Prism<AppAction, SubscriptionAction>(
            { a: SubscriptionAction -> AppAction.Subscription(a) },
        ) { obj: AppAction -> (obj as? Subscription)?.action }

        val settings get() = Prism<AppAction, SettingsAction>(
            { a: SettingsAction -> AppAction.Settings(a) },
        ) { obj: AppAction -> (obj as? Settings)?.action }

        /**
         * Like the other prisms, wrapping an action and then extracting it gives back the same
         * action, because both lambdas use the same Leaderboard case.
         */
        val leaderboard get() = Prism<AppAction, LeaderboardAction>(
            { a: LeaderboardAction -> AppAction.Leaderboard(a) },
        ) { obj: AppAction -> (obj as? Leaderboard)?.action }
    }
}
