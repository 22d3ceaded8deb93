/*
 * Supplies a DamageCalculatorRemoteDataSource. Each get() takes one DamageCalculatorServices from
 * its provider and hands it to the module's provideDamageCalculatorRemoteDatasource. The static
 * helper rejects a null result.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorRemoteDataSource;
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideDamageCalculatorRemoteDatasourceFactory implements Factory<DamageCalculatorRemoteDataSource> {
  private final MainModule module;

  private final Provider<DamageCalculatorServices> damageCalculatorServicesProvider;

  public MainModule_ProvideDamageCalculatorRemoteDatasourceFactory(MainModule module,
      Provider<DamageCalculatorServices> damageCalculatorServicesProvider) {
    this.module = module;
    this.damageCalculatorServicesProvider = damageCalculatorServicesProvider;
  }

  @Override
  public DamageCalculatorRemoteDataSource get() {
    // The provider is asked again on every call. Whether two results share one services instance
    // therefore depends on that provider, not on this class.
    return provideDamageCalculatorRemoteDatasource(module, damageCalculatorServicesProvider.get());
  }

  public static MainModule_ProvideDamageCalculatorRemoteDatasourceFactory create(
      MainModule module,
      Provider<DamageCalculatorServices> damageCalculatorServicesProvider) {
    return new MainModule_ProvideDamageCalculatorRemoteDatasourceFactory(module, damageCalculatorServicesProvider);
  }

  public static DamageCalculatorRemoteDataSource provideDamageCalculatorRemoteDatasource(
      MainModule module, DamageCalculatorServices damageCalculatorServices) {
    // Throws NullPointerException if the module returns null. Callers that already hold a services
    // instance can use this method directly.
    return Preconditions.checkNotNullFromProvides(module.provideDamageCalculatorRemoteDatasource(damageCalculatorServices));
  }
}
