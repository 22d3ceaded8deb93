/*
 * Adds PaywallViewStore to Dagger's string-keyed collections. KeyModule puts its fully qualified
 * name into a set. BindsModule enters the view store into a ViewModel map under that name.
 * Changing either string without the other leaves the set and map out of step.
 */
package app.galtezo.axie.infinity.sections.paywall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaywallViewStore_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.galtezo.axie.infinity.sections.paywall.PaywallViewStore";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.galtezo.axie.infinity.sections.paywall.PaywallViewStore")
    public abstract ViewModel binds(PaywallViewStore vm);
  }

  private PaywallViewStore_HiltModules() {
  }
}
