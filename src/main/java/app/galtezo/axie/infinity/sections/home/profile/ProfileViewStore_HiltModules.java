/*
 * Declares the two Dagger modules that list ProfileViewStore for lookup by name. KeyModule
 * contributes the fully qualified class name to a string set. BindsModule maps that exact name to
 * the view store as a ViewModel, so renaming or moving the class means changing both strings
 * together.
 */
package app.galtezo.axie.infinity.sections.home.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewStore_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.galtezo.axie.infinity.sections.home.profile.ProfileViewStore";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.galtezo.axie.infinity.sections.home.profile.ProfileViewStore")
    public abstract ViewModel binds(ProfileViewStore vm);
  }

  private ProfileViewStore_HiltModules() {
  }
}
