/*
 * Registers SubscriptionViewStore in Dagger multibindings under its class name. KeyModule adds the
 * name to a set of strings. BindsModule binds the view store into a ViewModel map keyed by that
 * same name. The private constructor at the end leaves only the nested modules for use.
 */
package app.galtezo.axie.infinity.sections.paywall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionViewStore_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.galtezo.axie.infinity.sections.paywall.SubscriptionViewStore";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.galtezo.axie.infinity.sections.paywall.SubscriptionViewStore")
    public abstract ViewModel binds(SubscriptionViewStore vm);
  }

  private SubscriptionViewStore_HiltModules() {
  }
}
