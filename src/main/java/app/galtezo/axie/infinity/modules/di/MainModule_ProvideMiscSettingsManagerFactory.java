/*
 * Wraps a FlowSettings store in a MiscellaneousSettingsManager through MainModule's
 * provideMiscSettingsManager. The resulting manager type is one of the three inputs that the
 * open-app ad environment factory takes.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager;

import com.russhwolf.settings.coroutines.FlowSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMiscSettingsManagerFactory implements Factory<MiscellaneousSettingsManager> {
  private final MainModule module;

  private final Provider<FlowSettings> settingsProvider;

  public MainModule_ProvideMiscSettingsManagerFactory(MainModule module,
      Provider<FlowSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MiscellaneousSettingsManager get() {
    // Each call reads the settings provider and calls the module method again, since this class
    // stores no manager of its own.
    return provideMiscSettingsManager(module, settingsProvider.get());
  }

  public static MainModule_ProvideMiscSettingsManagerFactory create(MainModule module,
      Provider<FlowSettings> settingsProvider) {
    return new MainModule_ProvideMiscSettingsManagerFactory(module, settingsProvider);
  }

  public static MiscellaneousSettingsManager provideMiscSettingsManager(MainModule instance,
      FlowSettings settings) {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMiscSettingsManager(settings));
  }
}
