/*
 * Supplies the DamageCalculatorEnvironment that the module's
 * provideFilledDamageCalculatorEnvironment builds from four values: a damage calculator
 * repository, an axie repository, an analytics tracker and an AppRatingEnvironment. The factory
 * stores the module and the four providers at construction and calls nothing at that point. get()
 * draws one value from each provider, left to right, and forwards them to the static helper. That
 * helper calls the module and turns a null result into a NullPointerException, so get() never
 * returns null.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axie.data.AxieRepository;
import app.galtezo.axie.infinity.common.damagecalculator.data.DamageCalculatorRepository;
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorEnvironment;
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment;

import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideFilledDamageCalculatorEnvironmentFactory implements Factory<DamageCalculatorEnvironment> {
  private final MainModule module;

  private final Provider<DamageCalculatorRepository> damageCalculatorRepositoryProvider;

  private final Provider<AxieRepository> axieRepositoryProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<AppRatingEnvironment> appRatingEnvironmentProvider;

  public MainModule_ProvideFilledDamageCalculatorEnvironmentFactory(MainModule module,
      Provider<DamageCalculatorRepository> damageCalculatorRepositoryProvider,
      Provider<AxieRepository> axieRepositoryProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<AppRatingEnvironment> appRatingEnvironmentProvider) {
    this.module = module;
    this.damageCalculatorRepositoryProvider = damageCalculatorRepositoryProvider;
    this.axieRepositoryProvider = axieRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.appRatingEnvironmentProvider = appRatingEnvironmentProvider;
  }

  @Override
  public DamageCalculatorEnvironment get() {
    // Arguments are evaluated in order: damage calculator repository, axie repository, tracker,
    // then rating environment. A throw from any provider skips the later providers and the module
    // call.
    return provideFilledDamageCalculatorEnvironment(module, damageCalculatorRepositoryProvider.get(), axieRepositoryProvider.get(), trackerProvider.get(), appRatingEnvironmentProvider.get());
  }

  public static MainModule_ProvideFilledDamageCalculatorEnvironmentFactory create(
      MainModule module,
      Provider<DamageCalculatorRepository> damageCalculatorRepositoryProvider,
      Provider<AxieRepository> axieRepositoryProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<AppRatingEnvironment> appRatingEnvironmentProvider) {
    return new MainModule_ProvideFilledDamageCalculatorEnvironmentFactory(module, damageCalculatorRepositoryProvider, axieRepositoryProvider, trackerProvider, appRatingEnvironmentProvider);
  }

  /**
   * Code that already holds the four dependencies can call this static method to build the
   * environment without a factory or providers. The declared result is the general
   * DamageCalculatorEnvironment type.
   */
  public static DamageCalculatorEnvironment provideFilledDamageCalculatorEnvironment(
      MainModule module, DamageCalculatorRepository damageCalculatorRepository,
      AxieRepository axieRepository, AnalyticsTracker tracker,
      AppRatingEnvironment appRatingEnvironment) {
    return Preconditions.checkNotNullFromProvides(module.provideFilledDamageCalculatorEnvironment(damageCalculatorRepository, axieRepository, tracker, appRatingEnvironment));
  }
}
