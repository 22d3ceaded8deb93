/*
 * Turns the LeaderboardViewStore key string into an injectable Factory. get calls provide, which
 * reads KeyModule.provide() and rejects a null result. create returns the same instance each time;
 * the holder class creates it on first access, so no separate lock is needed.
 */
package app.galtezo.axie.infinity.sections.leaderboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardViewStore_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeaderboardViewStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LeaderboardViewStore_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LeaderboardViewStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaderboardViewStore_HiltModules_KeyModule_ProvideFactory();
  }
}
