/*
 * Wraps a FlowSettings store in an OverlaySettingsManager through MainModule's
 * provideOverlaySettingsManager. It asks for the same FlowSettings type as the misc settings
 * factory, so both managers get whatever store that one binding supplies.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager;

import com.russhwolf.settings.coroutines.FlowSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideOverlaySettingsManagerFactory implements Factory<OverlaySettingsManager> {
  private final MainModule module;

  private final Provider<FlowSettings> settingsProvider;

  public MainModule_ProvideOverlaySettingsManagerFactory(MainModule module,
      Provider<FlowSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OverlaySettingsManager get() {
    // The settings provider is consulted and the module method is run again on each call.
    return provideOverlaySettingsManager(module, settingsProvider.get());
  }

  public static MainModule_ProvideOverlaySettingsManagerFactory create(MainModule module,
      Provider<FlowSettings> settingsProvider) {
    return new MainModule_ProvideOverlaySettingsManagerFactory(module, settingsProvider);
  }

  public static OverlaySettingsManager provideOverlaySettingsManager(MainModule instance,
      FlowSettings settings) {
    // checkNotNullFromProvides throws a NullPointerException if the module method hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideOverlaySettingsManager(settings));
  }
}
