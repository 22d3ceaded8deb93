/*
 * Builds the AppRatingsSettingsManager from three inputs: a FlowSettings store from the
 * multiplatform-settings coroutines library, a kotlinx.serialization Json instance and a
 * kotlinx.datetime Clock. get() resolves them in that order and passes them to
 * MainModule.provideAppRatingsSettingsManager, whose result is null-checked before it is returned.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager;

import com.russhwolf.settings.coroutines.FlowSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.datetime.Clock;
import kotlinx.serialization.json.Json;

public final class MainModule_ProvideAppRatingsSettingsManagerFactory implements Factory<AppRatingsSettingsManager> {
  private final MainModule module;

  private final Provider<FlowSettings> settingsProvider;

  private final Provider<Json> jsonProvider;

  /**
   * The Clock is injected rather than read directly, so the settings manager receives whichever
   * Clock the graph binds.
   */
  private final Provider<Clock> clockProvider;

  public MainModule_ProvideAppRatingsSettingsManagerFactory(MainModule module,
      Provider<FlowSettings> settingsProvider, Provider<Json> jsonProvider,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.jsonProvider = jsonProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AppRatingsSettingsManager get() {
    // Resolution order is settings, then Json, then clock. An exception from an earlier provider
    // leaves the later ones uncalled.
    return provideAppRatingsSettingsManager(module, settingsProvider.get(), jsonProvider.get(), clockProvider.get());
  }

  public static MainModule_ProvideAppRatingsSettingsManagerFactory create(MainModule module,
      Provider<FlowSettings> settingsProvider, Provider<Json> jsonProvider,
      Provider<Clock> clockProvider) {
    return new MainModule_ProvideAppRatingsSettingsManagerFactory(module, settingsProvider, jsonProvider, clockProvider);
  }

  public static AppRatingsSettingsManager provideAppRatingsSettingsManager(MainModule instance,
      FlowSettings settings, Json json, Clock clock) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRatingsSettingsManager(settings, json, clock));
  }
}
