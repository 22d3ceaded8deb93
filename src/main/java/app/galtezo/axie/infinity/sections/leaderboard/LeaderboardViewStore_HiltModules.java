/*
 * Lists LeaderboardViewStore in Dagger's multibound collections. KeyModule's provide puts the
 * class-name string into a set. BindsModule binds the view store as a ViewModel in a map keyed by
 * the same string. Both texts must match for the set entry and the map entry to correspond.
 */
package app.galtezo.axie.infinity.sections.leaderboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeaderboardViewStore_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.galtezo.axie.infinity.sections.leaderboard.LeaderboardViewStore";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.galtezo.axie.infinity.sections.leaderboard.LeaderboardViewStore")
    public abstract ViewModel binds(LeaderboardViewStore vm);
  }

  private LeaderboardViewStore_HiltModules() {
  }
}
