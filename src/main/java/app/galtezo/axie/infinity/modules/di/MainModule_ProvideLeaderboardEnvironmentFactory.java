/*
 * Builds a LeaderboardEnvironment from a guild repository and a GuildDetailEnvironment through
 * MainModule.provideLeaderboardEnvironment. The guild detail factory in turn needs a guild
 * repository, currency data source, profile environment and tracker, so asking for a leaderboard
 * environment can pull in that whole set. Providers are stored at construction and resolved only
 * in get.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.guild.data.AxieGuildRepository;
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailEnvironment;
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLeaderboardEnvironmentFactory implements Factory<LeaderboardEnvironment> {
  private final MainModule module;

  private final Provider<AxieGuildRepository> axieGuildRepositoryProvider;

  /**
   * Both this factory and the guild detail one take a guild repository. Whether they end up with
   * the same instance depends on how those providers are bound.
   */
  private final Provider<GuildDetailEnvironment> guildDetailEnvironmentProvider;

  public MainModule_ProvideLeaderboardEnvironmentFactory(MainModule module,
      Provider<AxieGuildRepository> axieGuildRepositoryProvider,
      Provider<GuildDetailEnvironment> guildDetailEnvironmentProvider) {
    this.module = module;
    this.axieGuildRepositoryProvider = axieGuildRepositoryProvider;
    this.guildDetailEnvironmentProvider = guildDetailEnvironmentProvider;
  }

  @Override
  public LeaderboardEnvironment get() {
    // The repository is resolved first, then the guild detail environment, in parameter order. An
    // exception from either leaves the module uncalled.
    return provideLeaderboardEnvironment(module, axieGuildRepositoryProvider.get(), guildDetailEnvironmentProvider.get());
  }

  public static MainModule_ProvideLeaderboardEnvironmentFactory create(MainModule module,
      Provider<AxieGuildRepository> axieGuildRepositoryProvider,
      Provider<GuildDetailEnvironment> guildDetailEnvironmentProvider) {
    return new MainModule_ProvideLeaderboardEnvironmentFactory(module, axieGuildRepositoryProvider, guildDetailEnvironmentProvider);
  }

  public static LeaderboardEnvironment provideLeaderboardEnvironment(MainModule instance,
      AxieGuildRepository axieGuildRepository, GuildDetailEnvironment guildDetailEnvironment) {
    // A null environment from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLeaderboardEnvironment(axieGuildRepository, guildDetailEnvironment));
  }
}
