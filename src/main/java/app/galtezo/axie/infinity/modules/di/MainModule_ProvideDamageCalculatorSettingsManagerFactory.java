/*
 * Supplies a DamageCalculatorSettingsManager built by the module from a FlowSettings store. The
 * store is taken from its provider on every get() call, and nothing is cached in this class.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.settings.overlay.DamageCalculatorSettingsManager;

import com.russhwolf.settings.coroutines.FlowSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideDamageCalculatorSettingsManagerFactory implements Factory<DamageCalculatorSettingsManager> {
  private final MainModule module;

  /**
   * This class only forwards the FlowSettings instance to the module. It never reads or writes
   * settings itself.
   */
  private final Provider<FlowSettings> settingsProvider;

  public MainModule_ProvideDamageCalculatorSettingsManagerFactory(MainModule module,
      Provider<FlowSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DamageCalculatorSettingsManager get() {
    return provideDamageCalculatorSettingsManager(module, settingsProvider.get());
  }

  public static MainModule_ProvideDamageCalculatorSettingsManagerFactory create(MainModule module,
      Provider<FlowSettings> settingsProvider) {
    return new MainModule_ProvideDamageCalculatorSettingsManagerFactory(module, settingsProvider);
  }

  public static DamageCalculatorSettingsManager provideDamageCalculatorSettingsManager(
      MainModule module, FlowSettings settings) {
    // Throws NullPointerException if the module returns null, so get() never yields a null
    // manager.
    return Preconditions.checkNotNullFromProvides(module.provideDamageCalculatorSettingsManager(settings));
  }
}
