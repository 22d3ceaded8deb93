/*
 * Builds feature-scoped stores for Dagger from the single root Store<AppState, AppAction>. Each
 * provider calls store.derived with a way to read one slice of AppState and a Prism whose first
 * lambda wraps a feature action in its matching AppAction case. Every derived store is therefore
 * built over the same root store. The providers differ only in the slice and action case they use,
 * and in whether they pass whole Lens and Prism values or just their get and embed parts.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsAction
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsState

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.PaywallAction
import com.galtezo.mgframework.features.auth.core.PaywallState
import com.galtezo.mgframework.features.auth.core.SubscriptionAction
import com.galtezo.mgframework.features.auth.core.SubscriptionState

import dagger.Module
import dagger.Provides

@Module
object AppViewModelModule {

  /**
   * Only the Lens's get reaches derived. Its copy setter is needed to build the Lens but is not
   * passed on. The Prism's second lambda returns the inner AuthAction for AppAction.Auth and null
   * for any other case, so AppAction.Settings(s) gives null. Only embed is passed, which turns an
   * AuthAction a into AppAction.Auth(a).
   */
  @Provides
  fun authViewStore(store: Store<AppState, AppAction>) = store.derived(
    get = Lens(AppState::authState, {g, l: AuthState -> g.copy(authState = l)}).get,
    embed = Prism<AppAction, AuthAction>(
      { AppAction.Auth(it) },
      { (it as? AppAction.Auth)?.action },
    ).embed
  )

  /**
   * Has the same shape as authViewStore, with positional arguments and explicit type parameters.
   * It reads AppState.playerList and wraps into AppAction.PlayerList.
   */
  @Provides
  fun homeViewStore(store: Store<AppState, AppAction>) = store.derived<PlayerListState, PlayerListAction>(
    Lens(AppState::playerList, {g, l: PlayerListState -> g.copy(playerList = l)}).get,
    Prism<AppAction, PlayerListAction>(
      { AppAction.PlayerList(it) },
      { (it as? AppAction.PlayerList)?.action },
    ).embed,
  )

  /**
   * Passes the two named values in the argument positions that homeViewStore fills with a getter
   * and an embed. The ProfileState and ProfileAction type arguments fix the types they must match.
   */
  @Provides
  fun linkedProfileViewStore(store: Store<AppState, AppAction>) = store.derived<ProfileState, ProfileAction>(
    AppViewModelModuleLinkedProfileViewStore1,
    AppViewModelModuleLinkedProfileViewStore2,
  )

  /**
   * Reads AppState.cardList and wraps into AppAction.CardList.
   */
  @Provides
  fun cardListViewStore(store: Store<AppState, AppAction>) = store.derived(
    get = Lens(AppState::cardList, {g, l: CardListState -> g.copy(cardList = l)}).get,
    embed = Prism<AppAction, CardListAction>(
      { AppAction.CardList(it) },
      { (it as? AppAction.CardList)?.action },
    ).embed
  )

  /**
   * Reads AppState.originCardList and wraps into AppAction.OriginCardList.
   */
  @Provides
  fun originCardListViewStore(store: Store<AppState, AppAction>) = store.derived<OriginCardListState, OriginCardListAction>(
    Lens(AppState::originCardList, {g, l: OriginCardListState -> g.copy(originCardList = l)}).get,
    Prism<AppAction, OriginCardListAction>(
      { AppAction.OriginCardList(it) },
      { (it as? AppAction.OriginCardList)?.action },
    ).embed,
  )

  /**
   * Passes the whole AppState.tools value and the whole Prism rather than their get and embed
   * parts.
   */
  @Provides
  fun toolsViewStore(store: Store<AppState, AppAction>) = store.derived<ToolsState, ToolsAction>(
    AppState.tools,
    Prism<AppAction, ToolsAction>(
      { AppAction.Tools(it) },
      { (it as? AppAction.Tools)?.action },
    ),
  )

  /**
   * Reads the slice through the shared AppState.paywall accessor's get instead of an inline Lens.
   */
  @Provides
  fun paywallViewStore(store: Store<AppState, AppAction>) = store.derived<PaywallState, PaywallAction>(
    AppState.paywall.get,
    Prism<AppAction, PaywallAction>(
      { AppAction.Paywall(it) },
      { (it as? AppAction.Paywall)?.action },
    ).embed
  )

  /**
   * Takes the same route as paywallViewStore, using AppState.subscription and
   * AppAction.Subscription.
   */
  @Provides
  fun subscriptionViewStore(store: Store<AppState, AppAction>) = store.derived<SubscriptionState, SubscriptionAction>(
    AppState.subscription.get,
    Prism<AppAction, SubscriptionAction>(
      { AppAction.Subscription(it) },
      { (it as? AppAction.Subscription)?.action },
    ).embed,
  )

  /**
   * Takes the same route as paywallViewStore, using AppState.settings and AppAction.Settings.
   */
  @Provides
  fun settingsViewStore(store: Store<AppState, AppAction>) = store.derived<SettingsState, SettingsAction>(
    AppState.settings.get,
    Prism<AppAction, SettingsAction>(
      { AppAction.Settings(it) },
      { (it as? AppAction.Settings)?.action },
    ).embed,
  )

  /**
   * Like toolsViewStore, passes AppState.leaderboard and the Prism as whole values.
   */
  @Provides
  fun leaderboardViewStore(store: Store<AppState, AppAction>) = store.derived<LeaderboardState, LeaderboardAction>(
    AppState.leaderboard,
    Prism<AppAction, LeaderboardAction>(
      { AppAction.Leaderboard(it) },
      { (it as? AppAction.Leaderboard)?.action },
    ),
  )

}
