/*
 * Assembles the shared AppEnvironment from nine feature environments: card list, origin card list,
 * player list, tools, subscription, paywall, auth, settings and leaderboard. The constructor and
 * create only store the module and the nine providers. Nothing is resolved until get(), which
 * pulls one value from each provider and forwards them through the static helper to
 * MainModule.provideAppEnvironment. Because each dependency is held as a Provider rather than a
 * value, building this factory does not force any feature environment to be built early. Every
 * get() repeats the full resolution and module call, so any sharing of the result must come from
 * scoping outside this class.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.cardlist.mvi.CardListEnvironment;
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListEnvironment;
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardEnvironment;
import app.galtezo.axie.infinity.common.playerlist.PlayerListEnvironment;
import app.galtezo.axie.infinity.common.root.ourRedux.AppEnvironment;
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsEnvironment;
import app.galtezo.axie.infinity.common.settings.SettingsEnvironment;

import com.galtezo.mgframework.features.auth.core.AuthEnvironment;
import com.galtezo.mgframework.features.auth.core.PaywallEnvironment;
import com.galtezo.mgframework.features.auth.core.SubscriptionEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each provider field supplies exactly one argument of the module method, and the field order
 * matches the parameter order of provideAppEnvironment.
 */
public final class MainModule_ProvideAppEnvironmentFactory implements Factory<AppEnvironment> {
  private final MainModule module;

  private final Provider<CardListEnvironment> cardListEnvironmentProvider;

  private final Provider<OriginCardListEnvironment> originCardListEnvironmentProvider;

  private final Provider<PlayerListEnvironment> playerListEnvironmentProvider;

  private final Provider<ToolsEnvironment> toolsEnvironmentProvider;

  private final Provider<SubscriptionEnvironment> subscriptionEnvironmentProvider;

  private final Provider<PaywallEnvironment> paywallEnvironmentProvider;

  private final Provider<AuthEnvironment> authEnvironmentProvider;

  private final Provider<SettingsEnvironment> settingsEnvironmentProvider;

  private final Provider<LeaderboardEnvironment> leaderboardEnvironmentProvider;

  /**
   * The constructor only records references and calls none of the providers, so a failing provider
   * surfaces at get() time, not at construction.
   */
  public MainModule_ProvideAppEnvironmentFactory(MainModule module,
      Provider<CardListEnvironment> cardListEnvironmentProvider,
      Provider<OriginCardListEnvironment> originCardListEnvironmentProvider,
      Provider<PlayerListEnvironment> playerListEnvironmentProvider,
      Provider<ToolsEnvironment> toolsEnvironmentProvider,
      Provider<SubscriptionEnvironment> subscriptionEnvironmentProvider,
      Provider<PaywallEnvironment> paywallEnvironmentProvider,
      Provider<AuthEnvironment> authEnvironmentProvider,
      Provider<SettingsEnvironment> settingsEnvironmentProvider,
      Provider<LeaderboardEnvironment> leaderboardEnvironmentProvider) {
    this.module = module;
    this.cardListEnvironmentProvider = cardListEnvironmentProvider;
    this.originCardListEnvironmentProvider = originCardListEnvironmentProvider;
    this.playerListEnvironmentProvider = playerListEnvironmentProvider;
    this.toolsEnvironmentProvider = toolsEnvironmentProvider;
    this.subscriptionEnvironmentProvider = subscriptionEnvironmentProvider;
    this.paywallEnvironmentProvider = paywallEnvironmentProvider;
    this.authEnvironmentProvider = authEnvironmentProvider;
    this.settingsEnvironmentProvider = settingsEnvironmentProvider;
    this.leaderboardEnvironmentProvider = leaderboardEnvironmentProvider;
  }

  @Override
  public AppEnvironment get() {
    // Providers are invoked left to right in argument order: card list first, then origin card
    // list, and so on through leaderboard. A provider that throws stops resolution of the ones
    // after it, and the module method is never reached.
    return provideAppEnvironment(module, cardListEnvironmentProvider.get(), originCardListEnvironmentProvider.get(), playerListEnvironmentProvider.get(), toolsEnvironmentProvider.get(), subscriptionEnvironmentProvider.get(), paywallEnvironmentProvider.get(), authEnvironmentProvider.get(), settingsEnvironmentProvider.get(), leaderboardEnvironmentProvider.get());
  }

  /**
   * Takes the same ten arguments as the constructor in the same order. Every provider parameter
   * has a distinct type, so passing two of them in the wrong slots fails to compile.
   */
  public static MainModule_ProvideAppEnvironmentFactory create(MainModule module,
      Provider<CardListEnvironment> cardListEnvironmentProvider,
      Provider<OriginCardListEnvironment> originCardListEnvironmentProvider,
      Provider<PlayerListEnvironment> playerListEnvironmentProvider,
      Provider<ToolsEnvironment> toolsEnvironmentProvider,
      Provider<SubscriptionEnvironment> subscriptionEnvironmentProvider,
      Provider<PaywallEnvironment> paywallEnvironmentProvider,
      Provider<AuthEnvironment> authEnvironmentProvider,
      Provider<SettingsEnvironment> settingsEnvironmentProvider,
      Provider<LeaderboardEnvironment> leaderboardEnvironmentProvider) {
    return new MainModule_ProvideAppEnvironmentFactory(module, cardListEnvironmentProvider, originCardListEnvironmentProvider, playerListEnvironmentProvider, toolsEnvironmentProvider, subscriptionEnvironmentProvider, paywallEnvironmentProvider, authEnvironmentProvider, settingsEnvironmentProvider, leaderboardEnvironmentProvider);
  }

  /**
   * Lets a caller that already holds the nine environment values build an AppEnvironment without
   * any providers, still going through the module method and the null check.
   */
  public static AppEnvironment provideAppEnvironment(MainModule instance,
      CardListEnvironment cardListEnvironment,
      OriginCardListEnvironment originCardListEnvironment,
      PlayerListEnvironment playerListEnvironment, ToolsEnvironment toolsEnvironment,
      SubscriptionEnvironment subscriptionEnvironment, PaywallEnvironment paywallEnvironment,
      AuthEnvironment authEnvironment, SettingsEnvironment settingsEnvironment,
      LeaderboardEnvironment leaderboardEnvironment) {
    // If MainModule.provideAppEnvironment returns null, checkNotNullFromProvides throws a
    // NullPointerException rather than letting a null AppEnvironment reach dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideAppEnvironment(cardListEnvironment, originCardListEnvironment, playerListEnvironment, toolsEnvironment, subscriptionEnvironment, paywallEnvironment, authEnvironment, settingsEnvironment, leaderboardEnvironment));
  }
}
